/*
 * Gson deserializers for adding items to an order: a status switch for the whole reply, an
 * error-code switch for a failed reply, and a converter for each per-item result inside a
 * successful reply. A successful item becomes only the decoded item. Any other item becomes an
 * error result that also keeps the item.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OffersNotFormedError
import cyrovia.api.OrderBeingFormedError
import cyrovia.api.OrderFrozenError
import cyrovia.api.OrderItemsResponse
import cyrovia.api.OrderNotFoundError
import cyrovia.api.RequestFormatError
import cyrovia.api.ServerError
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import json.JsonObjectReader
import json.read
import java.lang.reflect.Type

/**
 * Набор дополнительных десериализаторов для Gson
 */
internal object OrderAddItemsApiConverters {

    val responseDeserializer: JsonDeserializer<OrderItemsResponse> =
        OrderAddItemsResponseDeserializer

    val errorDeserializer: JsonDeserializer<OrderItemsResponse.OrderItemsResponseBase> =
        object : JsonDeserializer<OrderItemsResponse.OrderItemsResponseBase> {

            // Holds the same six codes as the products table, typed here as
            // OrderItemsResponseBase.
            private val errorClasses: Map<String, Class<out OrderItemsResponse.OrderItemsResponseBase>> = mapOf(
                "requestFormat" to RequestFormatError::class.java,
                "serverError" to ServerError::class.java,
                "orderNotFound" to OrderNotFoundError::class.java,
                "orderBeingFormed" to OrderBeingFormedError::class.java,
                "orderFrozen" to OrderFrozenError::class.java,
                "offersNotFormed" to OffersNotFormedError::class.java
            )

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): OrderItemsResponse.OrderItemsResponseBase {
                val errorCode = json.asJsonObject.getAsJsonPrimitive("error").asString
                // An unlisted code throws JsonParseException instead of producing a generic error.
                val errorClass = errorClasses[errorCode] ?: throw JsonParseException(
                    "Неизвестный тип ошибки: $errorCode"
                )
                return context.deserialize(json, errorClass)
            }

        }

    /**
     * Decodes one entry of a successful reply's item results. Individual entries can still be
     * failures inside a successful reply.
     */
    object AddItemResultConverter : JsonDeserializer<OrderItemsResponse.OrderItemsSuccess.OrderItemResult> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): OrderItemsResponse.OrderItemsSuccess.OrderItemResult =
            json.asJsonObject.read(context) {
                deserializeByStatus(context, json, it)
            }

        private fun deserializeByStatus(
            context: JsonDeserializationContext,
            element: JsonElement,
            reader: JsonObjectReader
        ): OrderItemsResponse.OrderItemsSuccess.OrderItemResult {
            // The status is read through the reader's field lookup and decoded as a String. Only
            // the exact value "success" takes the item branch, and every other value, including
            // "fail", builds an ErrorOrderItemResult.
            return when (reader.gson().deserialize<String>(
                reader.fields()["status"],
                String::class.java
            )) {
                "success" -> deserializeItem(context, element)

                else -> deserializeFailure(context, element)
            }
        }

        /**
         * A successful entry keeps no status or message, only the item fields, decoded from the
         * same object as OrderItemJson.
         */
        private fun deserializeItem(
            context: JsonDeserializationContext,
            json: JsonElement
        ) = OrderItemsResponse.OrderItemsSuccess.OrderItemResult.OrderItemOnlyResult(
            context.deserialize(json, OrderJson.OrderItemJson::class.java)
        )

        /**
         * Opens a second reader on the same object, apart from the one that chose the branch, to
         * pull out the error fields.
         */
        private fun deserializeFailure(
            context: JsonDeserializationContext,
            json: JsonElement
        ) = json
            .asJsonObject
            .read(context) { buildFailure(context, json, it) }

        /**
         * Example: {"status":"fail","error":"x","message":"m", plus item fields} yields error "x",
         * message "m" and an orderItem decoded from that same object. The item fields must
         * therefore sit beside the error fields.
         */
        private fun buildFailure(
            context: JsonDeserializationContext,
            element: JsonElement,
            reader: JsonObjectReader
        ) = OrderItemsResponse.OrderItemsSuccess.OrderItemResult.ErrorOrderItemResult(
            error = reader.gson().deserialize(
                reader.fields()["error"],
                String::class.java
            ),
            message = reader.gson().deserialize(
                reader.fields()["message"],
                String::class.java
            ),
            orderItem = context.deserialize(element, OrderJson.OrderItemJson::class.java)
        )

    }

}
