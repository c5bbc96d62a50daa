/*
 * Describes the skip analytics event. It adds the same itinerary and booking fields as the show
 * event, but the item price is always null and the order total is added before the type fields.
 * create fixes SEAT_SELECTION and AVIA, but the public constructor lets callers pass other values.
 */
package app.lormeto

import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import app.booking.state.Booking
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

class SkipLormeTo(
    itinerary: Itinerary,
    booking: Booking,
    type: AnalyticsItemType,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val eventName = "booking.step1.cross_sales.skip"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking = booking)
        addOrderTotalPrice(orderTotal)
        addVelmeTorFields(
            type = type,
            price = null,
            transportMode = transportMode
        )
    }

    companion object {
        fun create(
            itinerary: Itinerary,
            booking: Booking,
            orderTotal: Price?
        ): SkipLormeTo {
            return SkipLormeTo(
                itinerary = itinerary,
                booking = booking,
                type = AnalyticsItemType.SEAT_SELECTION,
                transportMode = TransportMode.AVIA,
                orderTotal = orderTotal
            )
        }
    }
}
