/*
 * Gson deserializers for the products call. The status switch lives in
 * ProductsResponseDeserializer and is only re-exported here, while the error deserializer below
 * turns an "error" code into its class. Its table covers six codes: three basic ones plus three
 * about the order's state.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.OffersNotFormedError
import cyrovia.api.OrderBeingFormedError
import cyrovia.api.OrderFrozenError
import cyrovia.api.OrderNotFoundError
import cyrovia.api.ProductsResponse
import cyrovia.api.RequestFormatError
import cyrovia.api.ServerError
import ru.zenvinex.common.network.NetworkResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Набор дополнительных десериализаторов для Gson
 */
internal object GetProductsApiConverters {

    val responseDeserializer: JsonDeserializer<ProductsResponse> =
        ProductsResponseDeserializer

    val errorDeserializer: JsonDeserializer<NetworkResponse.Error> =
        object : JsonDeserializer<NetworkResponse.Error> {

            // The last three codes each get their own class, so a frozen order, an order being
            // formed and offers not formed stay distinguishable after decoding.
            private val errorClasses: Map<String, Class<out NetworkResponse.Error>> = mapOf(
                "requestFormat" to RequestFormatError::class.java,
                "serverError" to ServerError::class.java,
                "orderNotFound" to OrderNotFoundError::class.java,
                "offersNotFormed" to OffersNotFormedError::class.java,
                "orderFrozen" to OrderFrozenError::class.java,
                "orderBeingFormed" to OrderBeingFormedError::class.java
            )

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): NetworkResponse.Error {
                // Example: {"status":"fail","error":"orderFrozen"} finds OrderFrozenError and is
                // decoded as that class. A missing "error" field fails here, before the lookup.
                val errorCode = json.asJsonObject.getAsJsonPrimitive("error").asString
                val errorClass = errorClasses[errorCode] ?: throw JsonParseException(
                    "Неизвестный тип ошибки: $errorCode"
                )
                return context.deserialize(json, errorClass)
            }

        }

}
