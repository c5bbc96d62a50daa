/*
 * Keeps a product subgroup as its raw JSON string inside ProductSubgroup and writes that string
 * back. Any value is accepted, unlike the fixed ProductGroup mapping.
 */
package ru.zenvinex.cyrovia.data.network.converters.product

import cyrovia.ProductSubgroup
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

object ProductSubgroupTypeAdapter : TypeAdapter<ProductSubgroup>() {

    override fun read(reader: JsonReader): ProductSubgroup {
        return ProductSubgroup(reader.nextString())
    }

    override fun write(writer: JsonWriter, subgroup: ProductSubgroup) {
        writer.value(subgroup.value)
    }
}
