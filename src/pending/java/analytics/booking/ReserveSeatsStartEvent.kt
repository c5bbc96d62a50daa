package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * Sent when seat reservation starts; carries the same fields as ReserveSeatsSuccessEvent.
 */
internal data class ReserveSeatsStartEvent(
    private val booking: Booking,
    private val itinerary: Itinerary,
    private val orderTotal: Price?
) : BookingAnalyticsBase() {

    override val name: String = "booking.step1.reserving.start"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
    }
}
