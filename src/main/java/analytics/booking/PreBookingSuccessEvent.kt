package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when pre-booking successfully completes.
 */
internal class PreBookingSuccessEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.success"

    /**
     * Adds itinerary and booking fields. No order total is sent for this event.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }
}
