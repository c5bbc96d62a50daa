/*
 * Adds an emptiness check: a search response with no variants counts as empty.
 */
@file:JvmName("SearchResponseKt")

package ru.zenvinex.assistant.data.network.model.message.answer

fun SearchResponse.isEmpty(): Boolean = variants.isEmpty()
