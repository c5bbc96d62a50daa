/*
 * Chooses the concrete class for an available-groups reply from its "status" field, then hands the
 * same JSON element back to the Gson context to decode as that class.
 */
package ru.zenvinex.cyrovia.data.network.converters

import cyrovia.api.AvailableGroupsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

internal object AvailableGroupsResponseDeserializer : JsonDeserializer<AvailableGroupsResponse> {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): AvailableGroupsResponse {
        // The element must be a JSON object with a primitive "status". A non-object element or a
        // missing field fails here, before any branch is chosen.
        val status = element.asJsonObject.getAsJsonPrimitive("status").asString
        return when (status) {
            "success" -> context.deserialize(
                element, AvailableGroupsResponse.AvailableGroupsResponseBody::class.java
            )

            "fail" -> context.deserialize(
                element, AvailableGroupsResponse.AvailableGroupsResponseBase::class.java
            )

            else -> throw JsonParseException("Неизвестный тип ответа: $status")
        }
    }

}
