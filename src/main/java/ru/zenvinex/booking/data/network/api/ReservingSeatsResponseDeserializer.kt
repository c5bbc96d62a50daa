/*
 * Turns a seat reservation response into a success or error result, based on its status field. On
 * success the whole object is parsed as the reserved-seats state. On fail the error code is mapped
 * to a booking failure reason, and the exception is returned inside the result instead of being
 * thrown. Any other status throws IllegalStateException.
 */
package ru.zenvinex.booking.data.network.api

import app.booking.request.BookingRequestType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import jsonutils.JsonFieldReader
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.domain.BookingException

internal class ReservingSeatsResponseDeserializer : JsonDeserializer<ReservingSeatsResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ReservingSeatsResult = when (val status = JsonFieldReader.readString(json, "status")) {
        "success" -> {
            val state = context.deserialize<SeatsReservedStateJson>(json, SeatsReservedStateJson::class.java)
            ReservingSeatsResult.ReservingSeatsSuccess(seatsReservedStateJson = state)
        }
        "fail" -> {
            val body = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
            // Codes that are not listed fall to Unknown. For example, alreadyCompletedError
            // becomes ProcessFailed tagged with the reserve-seats request type.
            val reason = when (body.error) {
                "noSeatsAvailable" -> BookingException.Reason.NoSeatsAvailable
                "alreadyCompletedError" -> BookingException.Reason.ProcessFailed(BookingRequestType.RESERVE_SEATS)
                "unauthorized" -> BookingException.Reason.Unauthorized
                "passengersError" -> BookingException.Reason.PassengersError
                "middleNameIsEmptyError" -> BookingException.Reason.MiddleNameIsEmpty
                "requestFormat" -> BookingException.Reason.Technical.RequestFormat()
                "serverError" -> BookingException.Reason.Technical.ServerError()
                else -> BookingException.Reason.Unknown
            }
            // The raw error code and the server message stay on the exception next to the mapped
            // reason.
            val exception = BookingException(reason, body.error, body.message)
            ReservingSeatsResult.ReservingSeatsError(exception)
        }
        else -> error("неизвестный тип ответа")
    }
}
