/*
 * Builds the order page load event from the shared itinerary, booking and total fields, plus
 * whether the order came from the current orders and the mapped booking status.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class OrderPageLoadSuccess(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    fromActualOrders: Boolean
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "orders.order.page_load.success"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        // Sent as a boolean value, not as a string.
        putParameter("is_actual_order", fromActualOrders)
        putParameter("state", BookingStatusMapper.toStatusName(booking.status))
    }
}
