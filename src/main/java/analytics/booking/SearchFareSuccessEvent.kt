package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when fare search completes successfully.
 */
internal class SearchFareSuccessEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.pre_booking.search_fare.success"

    /**
     * Among these events, only this one also adds flight type and segment fields.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addFlightType(itinerary)
        addSegmentsFields(itinerary)
        addOrderTotal(orderTotal)
    }
}
