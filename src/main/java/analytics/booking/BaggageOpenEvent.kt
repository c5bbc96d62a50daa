/*
 * Records the opening of the baggage step, carrying only the shared itinerary and booking fields
 * added by the base class and no parameters of its own.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

internal class BaggageOpenEvent(itinerary: Itinerary, booking: Booking) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.baggage.open"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }
}
