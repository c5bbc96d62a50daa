package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.Serializable

/**
 * A country of a ticket search answer, under its code in SearchResponse: its name.
 */
@Serializable
class CountryInfoJson(
    val name: String,
)
