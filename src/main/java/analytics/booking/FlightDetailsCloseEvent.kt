package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the flight details section is closed.
 */
internal class FlightDetailsCloseEvent(
    booking: Booking,
    itinerary: Itinerary,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.flight_details.close"

    /**
     * The constructor takes booking before itinerary, unlike FlightDetailsOpenEvent. The fields
     * sent are the same.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
    }
}
