package ru.zenvinex.booking.domain

import app.booking.passenger2.BookingDraft
import app.booking.request.BookingRequestType

/**
 * A failed booking request. [reason] classifies it for the flow (which dialog or navigation follows),
 * [code] is the booking API's error code when the server reported one.
 */
class BookingException(
    val reason: Reason,
    val code: String? = null,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    /**
     * A failure that no server answer explains (timeout, I/O, a broken response): the cause's message
     * is kept.
     */
    constructor(reason: Reason, cause: Throwable) : this(reason, null, cause.message, cause)

    sealed class Reason {

        fun toException(cause: Throwable? = null): BookingException =
            if (cause == null) BookingException(this) else BookingException(this, cause)

        object Ignored : Reason()
        object Cancelled : Reason()

        /** A failure of a known request whose [rootCause] decides whether the flow or the search restarts. */
        open class ClassifiedError(val rootCause: RootCause = RootCause.UNCLASSIFIED) : Reason()

        object SessionExpired : Reason()
        object NotFound : Reason()
        object Expired : Reason()
        object NoInternet : Reason()

        /** The reservation can be repeated with the same [seats]. */
        class SeatsReservationFailed(val seats: BookingDraft) : Reason()

        object NoSeatsAvailable : Reason()
        object TicketTimeout : Reason()
        class PaymentStarted : Reason()
        open class ServerError : Reason()

        /** The request of type [requestType] was already completed. */
        class ProcessFailed(val requestType: BookingRequestType) : Reason()

        object Timeout : Reason()
        object Duplicate : Reason()
        open class Forbidden : Reason()
        object Conflict : Reason()
        object Unavailable : Reason()
        object Fatal : Reason()
        object Rejected : Reason()
        object Other : Reason()
        object Unknown : Reason()
        object Unauthorized : Reason()
        object SegmentsNotConfirmed : Reason()
        object SeatSelection : Reason()
        object PassengersError : Reason()
        object MiddleNameIsEmpty : Reason()
        object Price : Reason()
        object Promocode : Reason()
        class PriceIncreased(val oldAmount: Long, val newAmount: Long) : Reason()
        object PaymentError : Reason()
        object OperationFailed : Reason()
        object CancelPaymentFailed : Reason()

        /** The booking API's own error codes (serverError, wrongToken, requestFormat) of a request. */
        sealed class Service(origin: RootCause) : ClassifiedError(origin) {
            class Server(origin: RootCause = RootCause.UNCLASSIFIED) : Service(origin)
            class WrongToken(origin: RootCause = RootCause.UNCLASSIFIED) : Service(origin)
            class RequestFormat(origin: RootCause = RootCause.UNCLASSIFIED) : Service(origin)
        }

        /** Server-side failures of the fare search and the seat reservation. */
        sealed class Technical : Reason.ServerError() {
            class ServerError : Technical()
            class RequestFormat : Technical()
        }

        enum class RootCause {
            CREATE_FROM_ISS,
            UNCLASSIFIED,
        }
    }

    /**
     * The reasons under the names the payment checking service gives them: a failure told only by
     * its message, a timeout, and an unknown failure with its cause.
     */
    object Type {
        val Timeout: Reason get() = Reason.Timeout

        object Message {
            fun create(message: String): BookingException = BookingException(Reason.Other, null, message)
        }

        object Unknown {
            fun map(cause: Throwable): BookingException = Reason.Unknown.toException(cause)
        }
    }
}
