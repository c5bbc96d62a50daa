/*
 * Writes a BookingToken as its bare value string, and reads one back by wrapping the next string
 * token.
 */
package ru.zenvinex.booking.data.network.api.gson.serializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.zenvinex.core.main.model.BookingToken

/**
 * A booking token is a plain string in JSON.
 */
class BookingTokenTypeAdapter : TypeAdapter<BookingToken>() {

    override fun write(out: JsonWriter, value: BookingToken) {
        out.value(value.value)
    }

    /**
     * A JSON null, object or array makes nextString throw IllegalStateException.
     */
    override fun read(reader: JsonReader): BookingToken = BookingToken(reader.nextString())
}
