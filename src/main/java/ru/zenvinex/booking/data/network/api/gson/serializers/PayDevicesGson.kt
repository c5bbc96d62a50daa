package ru.zenvinex.booking.data.network.api.gson.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import ru.zenvinex.booking.data.network.model.payment.AquiringOptionsJson
import ru.zenvinex.booking.data.network.model.payment.GdsOptionsJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson.PaymentMethodJson

/**
 * The pay devices that this app does not know (an unknown string reads as null) are left out.
 */
fun GsonBuilder.registerPayDevicesListDeserializer(): GsonBuilder = registerTypeAdapter(
    object : TypeToken<List<PaymentMethodJson>>() {}.type,
    JsonDeserializer { json, _, context ->
        json.asJsonArray.mapNotNull { context.deserialize<PaymentMethodJson?>(it, PaymentMethodJson::class.java) }
    },
)

/**
 * The options of each payment type are read by the type that keys them: acquiring has its pay
 * devices, the reservation system (gds) has none. Unknown payment types are left out.
 */
fun GsonBuilder.configurePayDevicesListDeserializer(): GsonBuilder = payDevicesMapDeserializer.let { deserializer ->
    // The map's type is registered both as written and as Kotlin declares a property of it (the
    // open value type as "? extends PaymentTypeOptionsJson"), so that either spelling finds it.
    registerTypeAdapter(object : TypeToken<Map<PaymentTypeJson, PaymentTypeOptionsJson>>() {}.type, deserializer)
    registerTypeAdapter(TypeToken.getParameterized(Map::class.java, PaymentTypeJson::class.java, PaymentTypeOptionsJson::class.java).type, deserializer)
    registerTypeAdapter(
        TypeToken.getParameterized(
            Map::class.java, PaymentTypeJson::class.java,
            com.google.gson.internal.`$Gson$Types`.subtypeOf(PaymentTypeOptionsJson::class.java),
        ).type,
        deserializer,
    )
}

private val payDevicesMapDeserializer: JsonDeserializer<Map<PaymentTypeJson, PaymentTypeOptionsJson>> =
    JsonDeserializer { json, _, context ->
        json.asJsonObject.entrySet().mapNotNull { (key, value) ->
            when (context.deserialize<PaymentTypeJson?>(com.google.gson.JsonPrimitive(key), PaymentTypeJson::class.java)) {
                PaymentTypeJson.ACQUIRING -> PaymentTypeJson.ACQUIRING to context.deserialize<PaymentTypeOptionsJson>(value, AquiringOptionsJson::class.java)
                PaymentTypeJson.GDS -> PaymentTypeJson.GDS to GdsOptionsJson()
                null -> null
            }
        }.toMap()
    }
