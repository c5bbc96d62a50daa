package booking.analytics

import payment2.PaymentMethod
import payment2.ProcessorType
import ru.zenvinex.booking.domain.BookingException

/**
 * Several types share one name: all three timeout variants map to "Timeout", and both
 * server-failure types map to "ServerError". Unknown is upper case.
 */
fun errorTypeName(type: BookingException.ErrorType): String {
    return when (type) {
        is BookingException.ErrorType.PriceChange -> "PriceChange"
        is BookingException.ErrorType.AlreadyCompleted -> "AlreadyCompleted"
        BookingException.ErrorType.InvalidPassengers -> "InvalidPassengers"
        BookingException.ErrorType.InvalidSeatSelection -> "InvalidSeatSelection"
        BookingException.ErrorType.SegmentsNotConfirmed -> "SegmentsNotConfirmed"
        BookingException.ErrorType.PromoCodeError -> "PromoCodeError"
        BookingException.ErrorType.MiddleNameIsEmpty -> "MiddleNameIsEmpty"
        BookingException.ErrorType.PaymentWrongState -> "PaymentWrongState"
        is BookingException.ErrorType.RequestError.WrongToken -> "WrongToken"
        BookingException.ErrorType.Duplicate -> "Duplicate"
        BookingException.ErrorType.CancelPaymentUnavailable -> "CancelPaymentUnavailable"
        is BookingException.ErrorType.RequestError.RequestFormat -> "RequestFormat"
        BookingException.ErrorType.PaymentAlreadyStarted -> "PaymentAlreadyStarted"
        BookingException.ErrorType.RequestTimeout -> "Timeout"
        BookingException.ErrorType.Unknown -> "UNKNOWN"
        is BookingException.ErrorType.TimeoutError -> "Timeout"
        BookingException.ErrorType.InternalState -> "InternalState"
        is BookingException.ErrorType.RequestError.ServerFailure -> "ServerError"
        BookingException.ErrorType.InternalServerError -> "ServerError"
        BookingException.ErrorType.Unauthorized -> "Unauthorized"
        BookingException.ErrorType.Timeout -> "Timeout"
        BookingException.ErrorType.NoSeatsAvailable -> "NoSeatsAvailable"
        BookingException.ErrorType.UnprofitableOrderRejectedException -> "UnprofitableOrderRejectedException"
        else -> type::class.java.simpleName
    }
}

/**
 * Gives "<type>_<method>", e.g. ACQUIRING with CardMethod gives "acquiring_card". Any NoopMethod
 * is reported as "google_play".
 */
fun paymentTypeName(paymentType: ProcessorType, paymentMethod: PaymentMethod): String {

    val typeName = when (paymentType) {
        ProcessorType.ACQUIRING -> "acquiring"
        ProcessorType.GDS -> "gds"
    }
    val methodName = when (paymentMethod) {
        PaymentMethod.CardMethod -> "card"
        PaymentMethod.SbpMethod -> "sbp"
        is PaymentMethod.NoopMethod -> "google_play"
        PaymentMethod.SofortMethod -> "sofort"
    }
    return "${typeName}_$methodName"
}
