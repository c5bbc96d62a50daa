/*
 * Models a booking request as Started, Succeeded or Failed, each tagged with its request type, and
 * Failed also carries the exception. The tracker sends these states as events.
 */
package app.booking.request

import ru.zenvinex.booking.domain.BookingException
import search.params.SearchVariantBase

sealed class BookingRequestState : SearchVariantBase() {
    abstract val requestType: BookingRequestType

    /** The request's type, as the payment step reads it. */
    fun type(): BookingRequestType = requestType
    val type: BookingRequestType get() = requestType

    data class Started(override val requestType: BookingRequestType) : BookingRequestState()

    data class Succeeded(override val requestType: BookingRequestType) : BookingRequestState()

    data class Failed(
        override val requestType: BookingRequestType,
        val reason: BookingException,
    ) : BookingRequestState() {
        fun exception(): BookingException = reason
    }
}
