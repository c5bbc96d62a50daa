/*
 * Builds the card_screen.security_info.tap event, which carries only itinerary and booking fields,
 * added at construction.
 */
package app.booking.analytics

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import itinerary2.Itinerary

internal class CardSecurityInfoTapEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }

    override val analyticsName: String
        get() = "booking.step2.card_screen.security_info.tap"
}
