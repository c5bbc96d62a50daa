/*
 * Builds the "orders.order.get_booking.error" event from the booking token plus the
 * BookingException's status and message; unlike the checking error event, it sends no UI error
 * code.
 */
package app.analytics.booking

import booking.analytics.BookingAnalyticsBase
import ru.zenvinex.booking.domain.BookingException

internal class OrderBookingErrorEvent(bookingToken: String, reason: BookingException) :
    BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.get_booking.error"

    init {
        putParameter("token", bookingToken)
        putParameter("error_status", reason.status)
        putParameter("error_message", reason.message)
    }
}
