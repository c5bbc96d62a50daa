package ru.zenvinex.common.gson.converter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.zenvinex.core.main.model.SegmentIndex

object SegmentIndexConverter : TypeAdapter<SegmentIndex>() {

    /**
     * The index travels as a bare JSON number, not as an object.
     */
    override fun read(reader: JsonReader): SegmentIndex = SegmentIndex(reader.nextInt())

    override fun write(out: JsonWriter, value: SegmentIndex) {
        out.value(value.value)
    }

}
