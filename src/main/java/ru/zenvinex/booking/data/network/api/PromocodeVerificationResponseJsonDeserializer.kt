/*
 * Picks the result type by the top-level status string, then has the context read the same object
 * again as that type. The chosen class therefore sees every field of the response.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import jsonutils.JsonFieldReader

/**
 * Reads a promo code check into the verified code ("success") or the reason it was refused ("fail").
 */
internal class PromocodeVerificationResponseJsonDeserializer : JsonDeserializer<VerifyPromocodeResponseJson> {
    /**
     * Any status other than the two throws; for example "pending" fails with "Unknown response
     * status: pending".
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): VerifyPromocodeResponseJson = when (val status = JsonFieldReader.readString(json, "status")) {
        "success" -> context.deserialize<VerifyPromocodeResponseJson.Success>(json, VerifyPromocodeResponseJson.Success::class.java)
        "fail" -> VerifyPromocodeResponseJson.Error(context.deserialize(json, ErrorJson::class.java))
        else -> throw JsonParseException("Unknown response status: $status")
    }
}
