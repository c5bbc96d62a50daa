package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event sent when the extra baggage offers of step 1 fail to load.
 */
internal class BaggageOffersErrorEvent(
    booking: Booking,
    itinerary: Itinerary,
    error: Throwable,
) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.baggage_offers.error"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        putParameter("error_message", error.message)
    }
}
