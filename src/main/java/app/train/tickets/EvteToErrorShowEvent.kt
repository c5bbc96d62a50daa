/*
 * Analytics event for the train seats error being shown, carrying only itinerary and booking
 * fields and, unlike the error click events, no action parameter.
 */
package app.train.tickets

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class EvteToErrorShowEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.error.show"

    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
    }
}
