/*
 * Chooses between a successful and a failed add-items reply by the top-level "status" field, then
 * has Gson decode the same element as OrderItemsSuccess or OrderItemsResponseBase.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderItemsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object OrderAddItemsResponseDeserializer : JsonDeserializer<OrderItemsResponse> {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): OrderItemsResponse {
        // Only "success" and "fail" are accepted. Any other value, such as "pending", throws
        // JsonParseException with the status in its message.
        val status = element.asJsonObject.getAsJsonPrimitive("status").asString
        return when (status) {
            "success" -> context.deserialize(
                element, OrderItemsResponse.OrderItemsSuccess::class.java
            )

            "fail" -> context.deserialize(
                element, OrderItemsResponse.OrderItemsResponseBase::class.java
            )

            else -> throw JsonParseException("Неизвестный тип ответа: $status")
        }
    }

}
