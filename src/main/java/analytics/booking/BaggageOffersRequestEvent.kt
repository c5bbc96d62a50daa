package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event sent when step 1 asks for the extra baggage offers.
 */
internal class BaggageOffersRequestEvent(booking: Booking, itinerary: Itinerary) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.baggage_offers.request"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }
}
