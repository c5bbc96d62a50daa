/*
 * Gson deserializer for the booking-create response that returns BookingCreateSuccess with the
 * parsed BookingCreatedStateJson, or BookingCreateError wrapping a BookingException. The string
 * "status" field selects the branch, and any value other than "success" or "fail" throws
 * IllegalStateException.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.domain.BookingException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import jsonutils.JsonFieldReader
import java.lang.reflect.Type

internal class BookingCreateResponseDeserializer : JsonDeserializer<BookingCreateResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BookingCreateResult {
        // Only the exact strings "success" and "fail" are handled.
        return when (JsonFieldReader.readString(json, "status")) {
            "success" -> BookingCreateResult.BookingCreateSuccess(
                context.deserialize(json, BookingCreatedStateJson::class.java)
            )

            "fail" -> {
                val errorJson = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
                // Server and RequestFormat reasons are tagged with origin CREATE_FROM_ISS. Only
                // three codes are recognised, so a code such as "wrongToken" becomes
                // Reason.Unknown here while still being kept in code.
                BookingCreateResult.BookingCreateError(
                    BookingException(
                        reason = when (errorJson.error) {
                            "serverError" -> BookingException.Reason.Service.Server(
                                origin = BookingException.Reason.RootCause.CREATE_FROM_ISS
                            )
                            "unauthorized" -> BookingException.Reason.Unauthorized
                            "requestFormat" -> BookingException.Reason.Service.RequestFormat(
                                origin = BookingException.Reason.RootCause.CREATE_FROM_ISS
                            )

                            else ->
                                BookingException.Reason.Unknown
                        },
                        code = errorJson.error,
                        message = errorJson.message,
                    )
                )
            }

            else -> error("неизвестный тип ответа")
        }
    }
}
