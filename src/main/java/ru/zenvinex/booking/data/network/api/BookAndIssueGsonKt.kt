/*
 * Registers the book-and-issue response deserializer on a Gson builder and returns that same
 * builder so calls can be chained.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder

internal fun GsonBuilder.registerBookAndIssueAdapter(): GsonBuilder = apply {
    registerTypeAdapter(
        BookAndIssueResponseJson::class.java, BookAndIssueResponseJsonDeserializer()
    )
}
