package ru.zenvinex.booking.data.network.api

import com.google.gson.GsonBuilder
import ru.zenvinex.booking.domain.BookingException

/**
 * Matching is exact and case-sensitive, and any unlisted string becomes Unknown. The raw string is
 * kept as the exception message.
 */
private fun mapCancelPaymentError(error: String): CancelPaymentResult {
    val errorType = when (error) {
        "serverError" -> BookingException.ErrorType.ApiError.ServerError()
        "wrongToken" -> BookingException.ErrorType.ApiError.WrongToken()
        "requestFormat" -> BookingException.ErrorType.ApiError.RequestFormat()
        "cancel unavailable" -> BookingException.ErrorType.CancelUnavailable
        "booking is on wrong state" -> BookingException.ErrorType.WrongState
        else -> BookingException.ErrorType.Unknown
    }
    return CancelPaymentResult.CancelPaymentError(
        BookingException(errorType, error)
    )
}

/**
 * This always yields an error result. No string maps to success.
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
