package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the booking flow begins searching for fares.
 */
internal class SearchFareStartEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.search_fare.start"

    /**
     * No order total is sent at this point. Only itinerary and booking fields are added.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }
}
