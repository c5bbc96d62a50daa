package ru.zenvinex.common.gson.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.zenvinex.core.main.model.AncOrderToken

object AncOrderTokenConverter : TypeAdapter<AncOrderToken>() {

    /**
     * The token travels as a bare JSON string; a blank one fails in AncOrderToken's check.
     */
    override fun read(reader: JsonReader): AncOrderToken = AncOrderToken(reader.nextString())

    override fun write(out: JsonWriter, value: AncOrderToken) {
        out.value(value.value)
    }

}
