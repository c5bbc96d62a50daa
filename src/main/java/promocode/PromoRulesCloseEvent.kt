/*
 * Analytics event for closing the promo-code rules. Its init fills the booking, itinerary and
 * order-total fields through BookingAnalyticsBase helpers, then adds the code under "promo_code";
 * analyticsName simply returns eventName.
 */
package promocode

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

class PromoRulesCloseEvent(
    booking: Booking,
    itinerary: Itinerary,
    promocode: String,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    override val analyticsName: String get() {
        return eventName
    }

    override val eventName: String = "booking.step2.promo_code.rules.close"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
        putParameter("promo_code", promocode)
    }
}
