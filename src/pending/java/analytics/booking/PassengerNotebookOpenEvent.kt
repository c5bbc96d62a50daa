package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * Analytics event triggered when the passengers notebook is opened again for a passenger.
 */
class PassengerNotebookOpenEvent internal constructor(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    passengerIndex: Int,
) : BookingAnalyticsBase() {
    override val eventName: String
        get() = "booking.step1.passengers_notebook.open"

    /**
     * Sends the same fields as PassengerNotebookCloseEvent. Only the name differs.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        putParameter("passenger_index", passengerIndex + 1)
    }
}
