/*
 * Turns a fare search response into a success or error result, based on its status field. Success
 * parses the full object as the found-fare state. Fail maps a smaller set of error codes than the
 * reservation parser and returns the exception inside the result. Any other status throws
 * IllegalStateException.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import jsonutils.JsonFieldReader
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.domain.BookingException

internal class SearchFareResponseDeserializer : JsonDeserializer<SearchFareResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SearchFareResult = when (val status = JsonFieldReader.readString(json, "status")) {
        "success" -> {
            val state = context.deserialize<FareFoundStateJson>(json, FareFoundStateJson::class.java)
            SearchFareResult.SearchFareSuccess(fareFoundState = state)
        }
        "fail" -> {
            val body = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
            // Only three codes are recognised here. Anything else, noSeatsAvailable for example,
            // becomes Unknown.
            val reason = when (body.error) {
                "serverError" -> BookingException.Reason.Technical.ServerError()
                "requestFormat" -> BookingException.Reason.Technical.RequestFormat()
                "unauthorized" -> BookingException.Reason.Unauthorized
                else -> BookingException.Reason.Unknown
            }
            val exception = BookingException(reason, body.error, body.message)
            SearchFareResult.SearchFareError(exception)
        }
        else -> error("неизвестный тип ответа")
    }
}
