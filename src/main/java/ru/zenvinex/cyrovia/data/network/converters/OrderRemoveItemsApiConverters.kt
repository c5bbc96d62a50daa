/*
 * Turns the remove-items JSON reply into OrderResult objects in three layers that hand off through
 * Gson's deserialization context. The top deserializer picks success or failure from the reply's
 * "status" string. A failure goes to the error deserializer, which picks a concrete error class
 * from the "error" string. Values typed OrderItemResult are read by RemoveItemResultConverter,
 * which branches again on that item's own "status". Each layer reaches the next only through the
 * types that registerOrderRemoveItemsAdapters registers.
 */
package ru.zenvinex.cyrovia.data.network.converters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import json.JsonObjectReader as JsonFieldScope
import json.read
import cyrovia.api.OffersNotFormedError
import cyrovia.api.OrderBeingFormedError
import cyrovia.api.OrderFrozenError
import cyrovia.api.OrderNotFoundError
import cyrovia.api.OrderResult
import cyrovia.api.RequestFormatError
import cyrovia.api.ServerError
import ru.zenvinex.cyrovia.data.network.model.order.OrderJson
import java.lang.reflect.Type

internal object OrderRemoveItemsApiConverters {

    /**
     * Dispatches on "status": "success" and "fail" are handed back to the context under the
     * success and error types, and any other string raises JsonParseException naming it. A reply
     * without a "status" primitive fails before the when is reached, with an exception other than
     * JsonParseException.
     */
    val responseDeserializer = JsonDeserializer<OrderResult> { json, _, context ->
        val status = json.asJsonObject.getAsJsonPrimitive("status").asString
        when (status) {
            "success" -> context.deserialize<OrderResult.OrderResultSuccess>(json, OrderResult.OrderResultSuccess::class.java)
            "fail" -> context.deserialize<OrderResult.OrderResultError>(json, OrderResult.OrderResultError::class.java)
            else -> throw JsonParseException("Неизвестный тип ответа: $status")
        }
    }

    /**
     * Maps wire error names to concrete error classes: six entries with no duplicate keys, so
     * toMap keeps all of them. A name that is not listed here makes errorDeserializer throw, so a
     * new server error name needs an entry.
     */
    private val errorClassesByName = listOf(
        "requestFormat" to RequestFormatError::class.java,
        "serverError" to ServerError::class.java,
        "orderNotFound" to OrderNotFoundError::class.java,
        "orderBeingFormed" to OrderBeingFormedError::class.java,
        "orderFrozen" to OrderFrozenError::class.java,
        "offersNotFormed" to OffersNotFormedError::class.java
    ).toMap()

    /**
     * Looks up the "error" string and deserializes the same object as the matching class, e.g.
     * "orderFrozen" selects OrderFrozenError; the result is returned as the OrderResultError base
     * type.
     */
    val errorDeserializer = JsonDeserializer<OrderResult.OrderResultError> { json, _, context ->
        val name = json.asJsonObject.getAsJsonPrimitive("error").asString
        val clazz = errorClassesByName[name]
            ?: throw JsonParseException("Неизвестный тип ошибки: $name")
        context.deserialize<OrderResult.OrderResultError>(json, clazz)
    }

    /**
     * Reads one per-item result. An item whose "status" is "success" becomes OrderItemSuccess, and
     * any other item becomes OrderItemError carrying its error code and message. Both wrap the
     * same object read as OrderItemJson.
     */
    object RemoveItemResultConverter : JsonDeserializer<OrderResult.OrderResultSuccess.OrderItemResult> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): OrderResult.OrderResultSuccess.OrderItemResult {
            // read supplies the field scope that resolveResult takes the status from; the original
            // element is passed along as well so later steps can deserialize it whole.
            return json.asJsonObject.read(context) {
                resolveResult(context, json, it)
            }
        }

        private fun resolveResult(
            context: JsonDeserializationContext,
            element: JsonElement,
            scope: JsonFieldScope
        ): OrderResult.OrderResultSuccess.OrderItemResult {
            // A missing "status" comes back from the context as null, so it takes the error branch
            // just as "fail" does.
            val status = scope.context.deserialize<String>(scope.jsonObject.get("status"), String::class.java)
            return if (status == "success") createSuccessResult(context, element)
            else buildErrorResult(context, element)
        }

        /**
         * Opens a fresh field scope on the element for createErrorResult instead of reusing the
         * scope from resolveResult.
         */
        private fun buildErrorResult(
            context: JsonDeserializationContext,
            json: JsonElement
        ): OrderResult.OrderResultSuccess.OrderItemResult.OrderItemError {
            return json.asJsonObject.read(context) {
                createErrorResult(context, json, it)
            }
        }

        /**
         * Takes "error" and "message" from the item object itself, then reads that same object
         * again as OrderItemJson, so the item fields and the error fields sit side by side in one
         * JSON object. A missing "error" or "message" arrives from the context as null.
         */
        private fun createErrorResult(
            context: JsonDeserializationContext,
            element: JsonElement,
            scope: JsonFieldScope
        ): OrderResult.OrderResultSuccess.OrderItemResult.OrderItemError {
            return OrderResult.OrderResultSuccess.OrderItemResult.OrderItemError(
                scope.context.deserialize<String>(scope.jsonObject.get("error"), String::class.java),
                scope.context.deserialize<String>(scope.jsonObject.get("message"), String::class.java),
                context.deserialize<OrderJson.OrderItemJson>(element, OrderJson.OrderItemJson::class.java)
            )
        }

        /**
         * The whole item object, status field included, is read as OrderItemJson and wrapped as a
         * success.
         */
        private fun createSuccessResult(
            context: JsonDeserializationContext,
            json: JsonElement
        ): OrderResult.OrderResultSuccess.OrderItemResult.OrderItemSuccess {
            return OrderResult.OrderResultSuccess.OrderItemResult.OrderItemSuccess(
                context.deserialize(json, OrderJson.OrderItemJson::class.java)
            )
        }
    }
}
