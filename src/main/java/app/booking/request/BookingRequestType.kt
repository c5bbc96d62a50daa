/*
 * Lists the booking request kinds, each with shorthand builders for its Started, Succeeded and
 * Failed states.
 */
package app.booking.request

import ru.zenvinex.booking.domain.BookingException

enum class BookingRequestType {
    BOOKING_CREATE,
    SEARCH_FARE,
    RESERVE_SEATS,
    PAYMENT,
    CANCEL_PAYMENT,
    CHECKING,
    LOAD,
    ;

    fun started() = BookingRequestState.Started(this)
    fun succeeded() = BookingRequestState.Succeeded(this)
    fun failed(reason: BookingException) = BookingRequestState.Failed(this, reason)
}
