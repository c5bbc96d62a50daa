/*
 * Gson deserializer for the cancel-payment response that produces a CancelPaymentResult. Both a
 * successful and a failed response pass their error string through toCancelPaymentResult.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import jsonutils.JsonFieldReader
import java.lang.reflect.Type

internal class CancelPaymentResponseDeserializer : JsonDeserializer<CancelPaymentResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CancelPaymentResult {
        return when (JsonFieldReader.readString(json, "status")) {
            "success" -> {
                // A "success" response may still carry a non-null "error" field; a JSON null or an
                // absent field counts as no error.
                json.asJsonObject["error"]?.takeUnless { it.isJsonNull }?.let {
                    val result = it.asString.toCancelPaymentResult()
                    // An error result is thrown, and any other non-null result is returned at
                    // once. A null result falls through to plain CancelPaymentSuccess.
                    if (result is CancelPaymentResult.CancelPaymentError) {
                        throw result.error
                    } else if (result != null) {
                        return result
                    }
                }

                CancelPaymentResult.CancelPaymentSuccess
            }

            "fail" -> {
                val errorJson = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
                // On "fail", the mapped value of the error code is itself the result, with no
                // throw.
                errorJson.error.toCancelPaymentResult()
            }

            else -> error("неизвестный тип ответа")
        }
    }
}
