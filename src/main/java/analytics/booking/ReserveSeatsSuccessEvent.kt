/*
 * Reports a successful seat reservation with the shared booking, itinerary and optional
 * order-total fields.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * As a data class, equality and hashCode use only booking, itinerary and orderTotal, not the
 * parameters gathered by the base class.
 */
internal data class ReserveSeatsSuccessEvent(
    private val booking: Booking,
    private val itinerary: Itinerary,
    private val orderTotal: Price?
) : BookingAnalyticsBase() {

    override val name: String = EVENT_NAME

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
    }

    companion object {
        private const val EVENT_NAME = "booking.step1.reserving.success"
    }
}
