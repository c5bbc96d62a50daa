package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.Price

/**
 * Sent when seat reservation fails: the fields of ReserveSeatsSuccessEvent plus the error's.
 */
internal data class ReserveSeatsErrorEvent(
    private val booking: Booking,
    private val itinerary: Itinerary,
    private val orderTotal: Price?,
    private val errorInfo: BookingException,
) : BookingAnalyticsBase() {

    override val name: String = "booking.step1.reserving.error"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
        addErrorFields(errorInfo)
    }
}
