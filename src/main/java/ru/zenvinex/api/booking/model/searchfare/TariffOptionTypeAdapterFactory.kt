/*
 * Gson reads and writes the fare options, which are polymorphic. The factory answers only for
 * TariffOptionJson itself and builds one delegate adapter per concrete class in the type map. A
 * read parses the option as a JSON tree, picks the class by its "type" field and decodes the tree
 * with that class's adapter. A write reverses this and puts "type" back in.
 */
package ru.zenvinex.api.booking.model.searchfare

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Wire name to class: read and write both look types up here, so an option class without an entry
 * fails both ways.
 */
private val tariffOptionTypes = mapOf(
    BaggageOptionJson.TYPE to BaggageOptionJson::class.java,
    ReturnableOptionJson.TYPE to ReturnableOptionJson::class.java,
    ExchangeOptionJson.TYPE to ExchangeOptionJson::class.java,
    SeatSelectionOptionJson.TYPE to SeatSelectionOptionJson::class.java,
    ShuttleJson.TYPE to ShuttleJson::class.java,
    ExtraSeatsOptionJson.TYPE to ExtraSeatsOptionJson::class.java,
)

/**
 * Reads and writes a fare option by its "type" field: each type names one [TariffOptionJson]
 * class.
 */
fun getTariffOptionTypeAdapterFactory(): TypeAdapterFactory = object : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != TariffOptionJson::class.java) return null
        val elements = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so each class gets the adapter that comes next in
        // Gson's chain.
        val adapters = tariffOptionTypes.mapValues { (_, cls) -> gson.getDelegateAdapter(this, TypeToken.get(cls)) }
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<TariffOptionJson>() {
            override fun read(reader: JsonReader): TariffOptionJson? {
                val json = elements.read(reader)
                if (json == null || json.isJsonNull) return null
                // A missing "type" gives a null key, which matches no entry and so ends in the
                // exception below.
                val optionType = json.asJsonObject["type"]?.asString
                val adapter = adapters[optionType] ?: throw JsonParseException("Unknown fare option type: $optionType")
                return adapter.fromJsonTree(json)
            }

            override fun write(writer: JsonWriter, value: TariffOptionJson?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Matches the exact runtime class. A class absent from the map makes first throw
                // NoSuchElementException.
                val entry = tariffOptionTypes.entries.first { it.value == value.javaClass }
                val json = (adapters.getValue(entry.key) as TypeAdapter<TariffOptionJson>).toJsonTree(value).asJsonObject
                // The delegate writes only the class's own fields, so the wire name is added here
                // for read to find again.
                json.addProperty("type", entry.key)
                elements.write(writer, json)
            }
        }.nullSafe() as TypeAdapter<T>
    }
}
