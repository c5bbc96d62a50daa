/*
 * Holds the Gson deserializers for fetching an order: a status switch for the whole reply, an
 * error-code switch for failures and a wrapper for successes. Each one reads the same top-level
 * JSON object, and none of them steps into a nested field.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OrderNotFoundError
import cyrovia.api.OrderResponse
import cyrovia.api.RequestFormatError
import cyrovia.api.ServerError
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal object GetOrderApiConverters {

    val responseDeserializer: JsonDeserializer<OrderResponse> =
        OrderResponseDeserializer

    val errorDeserializer: JsonDeserializer<OrderResponse.OrderResponseBase> =
        object : JsonDeserializer<OrderResponse.OrderResponseBase> {

            // Maps error codes to the shared error classes. Each listed class must also be an
            // OrderResponseBase for this map to type-check.
            private val errorClasses: Map<String, Class<out OrderResponse.OrderResponseBase>> = mapOf(
                "requestFormat" to RequestFormatError::class.java,
                "serverError" to ServerError::class.java,
                "orderNotFound" to OrderNotFoundError::class.java
            )

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): OrderResponse.OrderResponseBase {
                val errorCode = json.asJsonObject.getAsJsonPrimitive("error").asString
                // An unknown code throws JsonParseException, which Gson passes up to the caller.
                val errorClass = errorClasses[errorCode] ?: throw JsonParseException(
                    "Неизвестный тип ошибки: $errorCode"
                )
                return context.deserialize(json, errorClass)
            }

        }

    val successDeserializer: JsonDeserializer<OrderResponse.OrderResponseBody> =
        JsonDeserializer(::deserializeOrderSuccess)

    private fun deserializeOrderSuccess(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): OrderResponse.OrderResponseBody {
        // The order fields sit beside "status" at the top level, so the whole element is decoded
        // as OrderJson and then wrapped in the body.
        return OrderResponse.OrderResponseBody(context.deserialize<OrderJson>(element, OrderJson::class.java))
    }

}
