/*
 * Selects the order reply's class from its "status" field and lets the Gson context decode the
 * unchanged element as that class.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object OrderResponseDeserializer : JsonDeserializer<OrderResponse> {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): OrderResponse {
        val status = element.asJsonObject.getAsJsonPrimitive("status").asString
        // Example: {"status":"success"} becomes OrderResponseBody and {"status":"fail"} becomes
        // OrderResponseBase. An unlisted status throws JsonParseException.
        return when (status) {
            "success" -> context.deserialize(
                element, OrderResponse.OrderResponseBody::class.java
            )

            "fail" -> context.deserialize(
                element, OrderResponse.OrderResponseBase::class.java
            )

            else -> throw JsonParseException("Неизвестный тип ответа: $status")
        }
    }

}
