/*
 * Reports that the passengers notebook was closed on booking step one. Itinerary, booking and
 * order-total fields are filled through the base class in init. The passenger index is sent
 * one-based.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class PassengerNotebookCloseEvent internal constructor(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    passengerIndex: Int,
) : BookingAnalyticsBase() {
    override val eventName: String
        get() = "booking.step1.passengers_notebook.close"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        putParameter("passenger_index", passengerIndex + 1)
    }
}
