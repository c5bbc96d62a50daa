/*
 * Gson deserializer for the booking-get response that yields the parsed BookingStateJson on
 * success and throws a BookingException on failure. The status is read as the ResponseStatus enum
 * through the context, not as a raw string.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.domain.BookingException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import serialization.ResponseStatus
import java.lang.reflect.Type

internal class BookingGetDeserializer : JsonDeserializer<BookingGetResponseJson> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): BookingGetResponseJson {
        // The when covers SUCCESS and FAIL with no else branch, so the status enum is expected to
        // hold only those two values.
        return when (context.deserialize<ResponseStatus>(json.asJsonObject["status"], ResponseStatus::class.java)) {
            ResponseStatus.SUCCESS -> BookingGetResponseJson(
                bookingState = context.deserialize(json, BookingStateJson::class.java),
            )

            ResponseStatus.FAIL -> {
                val errorJson = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
                // Only "wrongToken", "requestFormat" and "serverError" get a specific reason. Any
                // other code becomes Unknown, with the raw code and message kept.
                val exception = BookingException(
                    reason = when (errorJson.error) {
                        "wrongToken" -> BookingException.Reason.Service.WrongToken()
                        "requestFormat" -> BookingException.Reason.Service.RequestFormat()
                        "serverError" -> BookingException.Reason.Service.Server()

                        else ->
                            BookingException.Reason.Unknown
                    },
                    code = errorJson.error,
                    message = errorJson.message,
                )
                // The exception is thrown from inside Gson deserialization, so the caller never
                // receives a BookingGetResponseJson for a failed response.
                throw exception
            }
        }
    }
}
