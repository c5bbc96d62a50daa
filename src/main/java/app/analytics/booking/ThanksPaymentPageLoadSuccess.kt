/*
 * Builds the payment page load event on the thanks screen, adding the caller's order state string,
 * the font scale and the mapped booking status to the shared fields.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class ThanksPaymentPageLoadSuccess(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    orderState: String,
    fontScale: Float
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "booking.thanks.payment.page_load.success"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        // Taken as given from the caller, unlike "state" below, which is derived from
        // booking.status.
        putParameter("order_state", orderState)
        // Sent as the raw float, for example 1.15.
        putParameter("font_scale", fontScale)
        putParameter("state", BookingStatusMapper.toStatusName(booking.status))
    }
}
