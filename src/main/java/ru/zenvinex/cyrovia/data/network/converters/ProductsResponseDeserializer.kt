/*
 * Dispatches a products reply on its "status" string, going back into Gson through the context to
 * decode the same element as the body or the base class.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.ProductsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

object ProductsResponseDeserializer : JsonDeserializer<ProductsResponse> {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): ProductsResponse {
        // An unknown status throws JsonParseException. An element that is not a JSON object fails
        // earlier, in asJsonObject.
        val status = element.asJsonObject.getAsJsonPrimitive("status").asString
        return when (status) {
            "success" -> context.deserialize(
                element, ProductsResponse.ProductsResponseBody::class.java
            )

            "fail" -> context.deserialize(
                element, ProductsResponse.ProductsResponseBase::class.java
            )

            else -> throw JsonParseException("Неизвестный тип ответа: $status")
        }
    }

}
