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

    /** The booking API's error code, under the name the analytics events send it. */
    val status: String?
        get() = code

    /** The [reason] under the kind the payment step reacts to and the analytics name. */
    val errorType: ErrorType
        get() = ErrorType.of(reason)

    fun errorType(): ErrorType = errorType

    /** The [reason] under the name the payment request reads it. */
    val kind: Reason
        get() = reason

    /** The booking API's error code, the title under which the payment request passes it on. */
    val title: String?
        get() = code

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
            class RequestFormat(origin: RootCause = RootCause.UNCLASSIFIED) : Service(origin), Kind.Request.Validation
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
     * The kinds of failure that the payment step reacts to and that the booking analytics name.
     * [of] classifies a [Reason] as one of them.
     */
    sealed class ErrorType {
        class AlreadyCompleted(val requestType: BookingRequestType) : ErrorType()
        object InvalidPassengers : ErrorType()
        object InvalidSeatSelection : ErrorType()
        object SegmentsNotConfirmed : ErrorType()
        object PromoCodeError : ErrorType()
        object MiddleNameIsEmpty : ErrorType()
        object PaymentWrongState : ErrorType()
        object Duplicate : ErrorType()
        object CancelPaymentUnavailable : ErrorType()
        object PaymentAlreadyStarted : ErrorType()
        object RequestTimeout : ErrorType()
        object Unknown : ErrorType()
        class TimeoutError : ErrorType()
        object InternalState : ErrorType()
        object InternalServerError : ErrorType()
        object Unauthorized : ErrorType()
        object Timeout : ErrorType()
        object NoSeatsAvailable : ErrorType()
        object UnprofitableOrderRejectedException : ErrorType()

        /** The booking API's own error codes (serverError, wrongToken, requestFormat). */
        sealed class RequestError : ErrorType() {
            class ServerFailure : RequestError()
            class WrongToken : RequestError()
            class RequestFormat : RequestError()
        }

        sealed class PriceChange : ErrorType()

        /** The price changed from [oldAmount] to [newAmount] while paying. */
        class PriceChanged(private val oldAmount: Long, private val newAmount: Long) : PriceChange() {
            fun oldAmount(): Long = oldAmount
            fun newAmount(): Long = newAmount
        }

        object RegionRestricted : ErrorType()
        object PromocodeNotApplied : ErrorType()
        object BookingReloadRequired : ErrorType()
        object SessionExpired : ErrorType()
        object RetryRequired : ErrorType()
        object General : ErrorType()
        class Network : ErrorType()
        object NotFound : ErrorType()
        object ServerError : ErrorType()
        object BadRequest : ErrorType()
        object Cancelled : ErrorType()
        object PaymentDeclined : ErrorType()
        object ThreeDsFailed : ErrorType()
        class Validation : ErrorType()
        object PaymentInProgress : ErrorType()
        object NotPaid : ErrorType()
        object Aborted : ErrorType()
        object Expired : ErrorType()
        class Other : ErrorType()

        companion object {
            fun of(reason: Reason): ErrorType = when (reason) {
                Reason.Ignored, Reason.Other -> Other()
                Reason.Cancelled -> Cancelled
                is Reason.Service.Server -> RequestError.ServerFailure()
                is Reason.Service.WrongToken -> RequestError.WrongToken()
                is Reason.Service.RequestFormat -> RequestError.RequestFormat()
                is Reason.ClassifiedError -> General
                Reason.SessionExpired -> SessionExpired
                Reason.NotFound -> NotFound
                Reason.Expired -> Expired
                Reason.NoInternet -> Network()
                is Reason.SeatsReservationFailed -> RetryRequired
                Reason.NoSeatsAvailable -> NoSeatsAvailable
                Reason.TicketTimeout -> TimeoutError()
                is Reason.PaymentStarted -> PaymentAlreadyStarted
                is Reason.Technical.ServerError -> InternalServerError
                is Reason.Technical.RequestFormat -> RequestError.RequestFormat()
                is Reason.ServerError -> ServerError
                is Reason.ProcessFailed -> AlreadyCompleted(reason.requestType)
                Reason.Timeout -> Timeout
                Reason.Duplicate -> Duplicate
                is Reason.Forbidden -> RegionRestricted
                Reason.Conflict -> PaymentWrongState
                Reason.Unavailable, Reason.Fatal -> General
                Reason.Rejected, Reason.PaymentError -> PaymentDeclined
                Reason.Unknown -> Unknown
                Reason.Unauthorized -> Unauthorized
                Reason.SegmentsNotConfirmed -> SegmentsNotConfirmed
                Reason.SeatSelection -> InvalidSeatSelection
                Reason.PassengersError -> InvalidPassengers
                Reason.MiddleNameIsEmpty -> MiddleNameIsEmpty
                Reason.Price -> UnprofitableOrderRejectedException
                Reason.Promocode -> PromocodeNotApplied
                is Reason.PriceIncreased -> PriceChanged(reason.oldAmount, reason.newAmount)
                Reason.OperationFailed -> InternalState
                Reason.CancelPaymentFailed -> CancelPaymentUnavailable
            }
        }
    }

    /**
     * The reasons under the names the payment request gives them: an error the booking API
     * reported, a network failure, an unknown failure, and a request the API found malformed.
     */
    object Kind {
        val Api: Reason get() = Reason.ClassifiedError()
        val Network: Reason get() = Reason.NoInternet
        val Unknown: Reason get() = Reason.Unknown

        object Request {
            interface Validation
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
