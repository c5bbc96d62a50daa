/*
 * Bundles two Gson deserializers for the available-groups call: the status-based one for the whole
 * reply, and one that maps an error code to its error class.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.AvailableGroupsResponse
import ru.zenvinex.common.network.NetworkResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import cyrovia.api.OrderNotFoundError
import cyrovia.api.RequestFormatError
import cyrovia.api.ServerError
import java.lang.reflect.Type

/**
 * Набор дополнительных десериализаторов для Gson
 */
internal object GetAvailableGroupsApiConverters {

    val responseDeserializer: JsonDeserializer<AvailableGroupsResponse> =
        AvailableGroupsResponseDeserializer

    val errorDeserializer: JsonDeserializer<NetworkResponse.Error> =
        object : JsonDeserializer<NetworkResponse.Error> {

            // Lookup from the "error" string to the class to decode. A code missing from this map
            // is rejected rather than decoded as a generic error.
            private val errorClasses: Map<String, Class<out NetworkResponse.Error>> = mapOf(
                "requestFormat" to RequestFormatError::class.java,
                "serverError" to ServerError::class.java,
                "orderNotFound" to OrderNotFoundError::class.java
            )

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): NetworkResponse.Error {
                val errorCode = json.asJsonObject.getAsJsonPrimitive("error").asString
                val errorClass = errorClasses[errorCode] ?: throw JsonParseException(
                    "Неизвестный тип ошибки: $errorCode"
                )
                // Decodes the same element again as the chosen class. For example,
                // {"error":"serverError"} becomes a ServerError, and Gson reads the rest of its
                // fields.
                return context.deserialize(json, errorClass)
            }

        }

}
