/*
 * Analytics event sent when the seat-selection pop-up is closed; it carries itinerary, booking and
 * order-total fields plus the event type.
 */
package sydalor

import app.booking.state.Booking
import app.seats.SeatsAnalyticsEvent
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

internal class SydaLorCloseEvent(itinerary: Itinerary, booking: Booking, type: SeatsAnalyticsEvent, orderTotal: Price?) :
    BookingAnalyticsBase() {

    override val analyticsName: String = "booking.step2.seat_selection.pop_up.close"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        // The type parameter is the analyticsName of the given seat event; a null orderTotal is
        // passed through to addOrderTotalPrice as is.
        putParameter("type", type.analyticsName)
    }
}
