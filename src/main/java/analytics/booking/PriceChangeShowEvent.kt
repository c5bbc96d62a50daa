package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * Analytics event triggered when the system informs the passenger about price changes before booking.
 */
internal class PriceChangeShowEvent(
    itinerary: Itinerary,
    booking: Booking,
    oldPrice: Price,
    newPrice: Price,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.price_change.show"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)

        // Only the two amounts are sent. Neither price's currency is included.
        putParameter("old_price", oldPrice.amount)
        putParameter("new_price", newPrice.amount)
    }
}
