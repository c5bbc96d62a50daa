/*
 * Gson deserializer for the booking-show response that parses the whole object as BookingStateJson
 * on success and throws a BookingException on failure. The ResponseStatus enum, deserialized from
 * the "status" field, selects the branch.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.domain.BookingException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import serialization.ResponseStatus
import java.lang.reflect.Type

internal class BookingShowDeserializer : JsonDeserializer<BookingShowResponseJson> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BookingShowResponseJson {
        // Only the SUCCESS and FAIL constants are matched, with no else, so the when relies on the
        // enum holding just those two.
        return when (context.deserialize<ResponseStatus>(json.asJsonObject["status"], ResponseStatus::class.java)) {
            ResponseStatus.SUCCESS -> BookingShowResponseJson(
                bookingState = context.deserialize(json, BookingStateJson::class.java)
            )

            ResponseStatus.FAIL -> {
                val errorJson = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
                // Server, wrongToken and requestFormat codes map to Service reasons with no origin
                // given. Every other code falls to Unknown, keeping the raw code and message.
                val exception = BookingException(
                    reason = when (errorJson.error) {
                        "serverError" -> BookingException.Reason.Service.Server()
                        "wrongToken" -> BookingException.Reason.Service.WrongToken()
                        "requestFormat" -> BookingException.Reason.Service.RequestFormat()

                        else -> BookingException.Reason.Unknown
                    },
                    code = errorJson.error,
                    message = errorJson.message,
                )
                // A failure surfaces as a thrown exception, not as a BookingShowResponseJson
                // value.
                throw exception
            }
        }
    }
}
