package ru.zenvinex.common.gson.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.zenvinex.core.main.model.TripIndex

object TripIndexConverter : TypeAdapter<TripIndex>() {

    /**
     * The index travels as a bare JSON number, not as an object.
     */
    override fun read(reader: JsonReader): TripIndex = TripIndex(reader.nextInt())

    override fun write(out: JsonWriter, value: TripIndex) {
        out.value(value.value)
    }

}
