/*
 * Analytics event for the retry action on the train seats error; its event name is shared with the
 * return event, so only action=retry tells them apart.
 */
package app.train.tickets

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class EvteToErrorRetryEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.error.click"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        putParameter("action", "retry")
    }
}
