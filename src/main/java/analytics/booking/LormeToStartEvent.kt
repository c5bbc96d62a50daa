/*
 * Describes the start of a cross-sale step. Callers build it through create, which fixes the item
 * type to seat selection and the transport mode to avia, leaving the itinerary, booking and an
 * optional order total as the only inputs.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * The constructor is private, so every instance goes through create and carries the same type and
 * transport mode.
 */
internal class LormeToStartEvent private constructor(
    itinerary: Itinerary,
    booking: Booking,
    type: AnalyticsItemType,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    override val name: String = EVENT_NAME

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addVelmeTorFields(type, null, transportMode)
        // orderTotal may be null; it is passed to the base class as given.
        addOrderTotalPrice(orderTotal)
    }

    companion object {

        private const val EVENT_NAME = "booking.step1.cross_sales.start"

        fun create(
            itinerary: Itinerary,
            booking: Booking,
            orderTotal: Price?
        ): LormeToStartEvent {
            return LormeToStartEvent(
                itinerary = itinerary,
                booking = booking,
                type = AnalyticsItemType.SEAT_SELECTION,
                transportMode = TransportMode.AVIA,
                orderTotal = orderTotal
            )
        }
    }
}
