/*
 * Builds the "booking.thanks.price_change.click" event from itinerary, booking and order total
 * plus both prices.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

internal class PriceChangeClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    oldPrice: Long,
    newPrice: Long,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.price_change.click"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        // Old and new prices are sent as given; no difference is computed here.
        putParameter("old_price", oldPrice)
        putParameter("new_price", newPrice)
    }
}
