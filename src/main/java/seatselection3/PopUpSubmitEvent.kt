/*
 * Analytics event for submitting the seat selection pop-up. On construction it adds the itinerary,
 * booking and order total fields, then stores the pop-up type's analytics name under "type".
 */
package seatselection3

import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import app.booking.state.Booking
import app.seats.SeatsAnalyticsEvent
import ru.zenvinex.core.main.model.Price

class PopUpSubmitEvent(
    itinerary: Itinerary,
    booking: Booking,
    type: SeatsAnalyticsEvent,
    orderTotal: Price?,
) : BookingAnalyticsBase() {
    override val name = "booking.step1.seat_selection.pop_up.submit"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        putParameter("type", type.analyticsName)
    }
}
