/*
 * Analytics event for the return action on the train seats error; it shares its event name with
 * the retry event and differs only by action=return.
 */
package app.train.tickets

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

class EvteToErrorReturnEvent(
    itinerary: Itinerary,
    booking: Booking,
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.train_seats.error.click"
    override val name: String get() = eventName

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        putParameter("action", "return")
    }
}
