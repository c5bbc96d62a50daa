/*
 * Maps FareRecordId to and from a bare JSON string holding its value. Reading uses nextString,
 * which fails on null, object or array tokens.
 */
package ru.zenvinex.cyrovia.data.network.converters.product

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import fare.FareRecordId

object FareRecordIdTypeAdapter : TypeAdapter<FareRecordId>() {

    override fun read(reader: JsonReader): FareRecordId {
        return FareRecordId(reader.nextString())
    }

    override fun write(writer: JsonWriter, id: FareRecordId) {
        writer.value(id.value)
    }
}
