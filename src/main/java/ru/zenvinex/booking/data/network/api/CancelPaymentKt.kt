/*
 * Maps a cancel-payment error string from the server to a CancelPaymentError and registers
 * CancelPaymentResponseDeserializer with Gson. The mapping never yields CancelPaymentSuccess.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder
import ru.zenvinex.booking.domain.BookingException

private fun mapCancelPaymentError(error: String): CancelPaymentResult {
    // Matching is exact and case-sensitive on the whole string. For example, "wrongToken" maps to
    // Service.WrongToken, while "WrongToken" or "cancel unavailable " (trailing space) falls
    // through to Unknown.
    val errorType = when (error) {
        "serverError" -> BookingException.Reason.Service.Server()
        "wrongToken" -> BookingException.Reason.Service.WrongToken()
        "requestFormat" -> BookingException.Reason.Service.RequestFormat()
        "cancel unavailable" -> BookingException.Reason.CancelPaymentFailed
        "booking is on wrong state" -> BookingException.Reason.Conflict
        else -> BookingException.Reason.Unknown
    }
    // The raw server string is passed along with the reason, so it stays available even when the
    // reason is Unknown.
    return CancelPaymentResult.CancelPaymentError(
        BookingException(errorType, error)
    )
}

/**
 * Every input, including an empty string, produces an error result.
 */
internal fun String.toCancelPaymentResult(): CancelPaymentResult {
    return mapCancelPaymentError(this)
}

fun GsonBuilder.registerCancelPaymentAdapter(): GsonBuilder {
    return this.registerTypeAdapter(
        CancelPaymentResult::class.java,
        CancelPaymentResponseDeserializer()
    )
}
