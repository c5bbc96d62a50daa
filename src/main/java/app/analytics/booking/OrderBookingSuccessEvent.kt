/*
 * Builds the "orders.order.get_booking.success" event, carrying just the booking token, the same
 * single parameter the start event sends.
 */
package app.analytics.booking

import booking.analytics.BookingAnalyticsBase

internal class OrderBookingSuccessEvent(private val bookingToken: String) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.get_booking.success"

    init {
        putParameter("token", bookingToken)
    }
}
