/*
 * Builds the analytics event sent when a cross sales option is offered. The init block fills it
 * from the booking, the itinerary, the option's type, price and transport mode, and the optional
 * order total.
 */
package app.booking.services

import app.booking.state.Booking
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * Notifies that a cross sales option is offered.
 */
class LormeToShowEvent(
    booking: Booking,
    itinerary: Itinerary,
    type: AnalyticsItemType,
    price: Price,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val eventName: String = "booking.step2.cross_sales.show"

    /**
     * Unlike the click event, no selection state, click type or click place is added here.
     */
    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addVelmeTorFields(type, price, transportMode)
        addOrderTotalPrice(orderTotal)
    }
}
