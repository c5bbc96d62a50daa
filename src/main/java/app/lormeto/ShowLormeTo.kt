/*
 * Describes the show analytics event for seat selection. The init block adds fields from the
 * itinerary, the booking, the item type with price and transport mode, and the order total, in
 * that order. The constructor is private, so create is the only way to build one, and create fixes
 * the item type to SEAT_SELECTION and the transport mode to AVIA.
 */
package app.lormeto

import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import app.booking.state.Booking
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

class ShowLormeTo private constructor(
    itinerary: Itinerary,
    booking: Booking,
    type: AnalyticsItemType,
    price: Price?,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.cross_sales.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking = booking)
        addVelmeTorFields(
            type = type,
            price = price,
            transportMode = transportMode
        )
        addOrderTotalPrice(orderTotal)
    }

    companion object {
        fun create(
            itinerary: Itinerary,
            booking: Booking,
            seatsSelectionPrice: Price?,
            orderTotal: Price?
        ): ShowLormeTo {
            return ShowLormeTo(
                itinerary = itinerary,
                booking = booking,
                price = seatsSelectionPrice,
                type = AnalyticsItemType.SEAT_SELECTION,
                transportMode = TransportMode.AVIA,
                orderTotal = orderTotal
            )
        }
    }
}
