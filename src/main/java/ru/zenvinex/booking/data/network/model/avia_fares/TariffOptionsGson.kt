/*
 * Reads Gson's TariffOptionJson polymorphically: each fare option object is deserialized as the
 * concrete class that its "type" string selects in optionTypes. The builder gets this behaviour
 * only if registerTariffOptions is called on it before create.
 */
package ru.zenvinex.booking.data.network.model.avia_fares

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import ru.zenvinex.api.booking.model.searchfare.BaggageOptionJson
import ru.zenvinex.api.booking.model.searchfare.ExchangeOptionJson
import ru.zenvinex.api.booking.model.searchfare.ExtraSeatsOptionJson
import ru.zenvinex.api.booking.model.searchfare.ReturnableOptionJson
import ru.zenvinex.api.booking.model.searchfare.SeatSelectionOptionJson
import ru.zenvinex.api.booking.model.searchfare.ShuttleJson
import ru.zenvinex.api.booking.model.searchfare.TariffOptionJson

/**
 * Keys are each option class's TYPE constant; an option class left out here makes its objects fail
 * with JsonParseException.
 */
private val optionTypes = mapOf(
    BaggageOptionJson.TYPE to BaggageOptionJson::class.java,
    ReturnableOptionJson.TYPE to ReturnableOptionJson::class.java,
    ExchangeOptionJson.TYPE to ExchangeOptionJson::class.java,
    SeatSelectionOptionJson.TYPE to SeatSelectionOptionJson::class.java,
    ShuttleJson.TYPE to ShuttleJson::class.java,
    ExtraSeatsOptionJson.TYPE to ExtraSeatsOptionJson::class.java,
)

/**
 * A fare's options come as one list; each option's "type" field names its class.
 */
fun GsonBuilder.registerTariffOptions(): GsonBuilder = registerTypeAdapter(
    TariffOptionJson::class.java,
    JsonDeserializer { json, _, context ->
        val type = json.asJsonObject["type"]?.asString
        // A missing "type" field gives a null key, which also fails here, with "null" in the
        // message.
        val optionClass = optionTypes[type] ?: throw JsonParseException("Unknown fare option type: $type")
        // Deserializing as the concrete class rather than TariffOptionJson keeps this deserializer
        // from being called again on the same object.
        context.deserialize<TariffOptionJson>(json, optionClass)
    },
)
