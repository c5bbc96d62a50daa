package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the flight details section is opened.
 */
internal class FlightDetailsOpenEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.flight_details.open"

    /**
     * The constructor takes itinerary before booking, unlike FlightDetailsCloseEvent. The fields
     * sent are the same.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
    }
}
