/*
 * Turns the bank directory answer into a DictionaryResult. parseResponse chooses which of the two
 * branches runs, and each branch works on the same JSON element.
 */
package ru.zenvinex.payment.data.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import dictionaries.DictionariesResponse
import dictionaries.DictionaryResult
import jsonutils.JsonFieldReader
import java.lang.reflect.Type

/**
 * Reads the bank directory: a "success" answer carries the banks, a "fail" answer its error.
 */
internal class SbpBanksResponseDeserializer : JsonDeserializer<DictionaryResult> {

    /**
     * The fail branch reads message and falls back to error; with neither field, the
     * IllegalStateException has a null message. The success branch has the context read the whole
     * element as DictionariesResponse, so the banks sit at the answer's top level.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): DictionaryResult = parseResponse(
        json,
        onFail = {
            DictionaryResult.Error(
                IllegalStateException(
                    JsonFieldReader.readString(json, "message") ?: JsonFieldReader.readString(json, "error")
                )
            )
        },
        onSuccess = {
            DictionaryResult.Success(context.deserialize(json, DictionariesResponse::class.java))
        },
    )
}
