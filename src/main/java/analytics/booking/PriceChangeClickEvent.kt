package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * Analytics event triggered when the passenger taps one of the action buttons in the price change dialog.
 */
internal class PriceChangeClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    oldPrice: Price,
    newPrice: Price,
    action: PriceChangeAction,
) : BookingAnalyticsBase() {

    /** Event identifier used in the analytics stream. */
    override val name: String
        get() = "booking.step1.price_change.click"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)

        // Only the amounts are sent. Neither price's currency is included.
        putParameter("old_price", oldPrice.amount)
        putParameter("new_price", newPrice.amount)
        // The when is exhaustive, so a new PriceChangeAction constant will not compile until it
        // gets a value here.
        putParameter(
            "action",
            when (action) {
                PriceChangeAction.CONTINUE -> "continue"
                PriceChangeAction.REPEAT_SEARCH -> "repeat_search"
            },
        )
    }

    enum class PriceChangeAction { CONTINUE, REPEAT_SEARCH }
}
