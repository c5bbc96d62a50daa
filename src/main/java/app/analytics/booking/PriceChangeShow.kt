/*
 * Builds the price change event shown on the thanks screen, with the shared itinerary, booking and
 * total fields, both prices and the chosen next step.
 */
package app.analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class PriceChangeShow(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    oldPrice: Long,
    newPrice: Long,
    eventType: ThanksNextStep
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "booking.thanks.price_change.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        // Both prices go out as given, with no difference computed here.
        putParameter("old_price", oldPrice)
        putParameter("new_price", newPrice)
        // Sends the step's value property rather than the enum itself.
        putParameter("action", eventType.value)
    }
}
