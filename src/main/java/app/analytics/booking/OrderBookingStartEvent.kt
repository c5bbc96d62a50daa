/*
 * Builds the "orders.order.get_booking.start" event, whose only parameter is the booking token
 * under "token".
 */
package app.analytics.booking

import booking.analytics.BookingAnalyticsBase

internal class OrderBookingStartEvent(private val bookingToken: String) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.get_booking.start"

    init {
        putParameter("token", bookingToken)
    }
}
