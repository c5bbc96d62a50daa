/*
 * Analytics event for a failed promo-code check. Besides the booking, itinerary and order-total
 * fields, it stores the Throwable's message as "error_message" (possibly null) before
 * "promo_code"; analyticsName equals eventName.
 */
package promocode

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

class PromoVerifyErrorEvent(
    booking: Booking,
    itinerary: Itinerary,
    error: Throwable,
    promocode: String,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    override val analyticsName: String get() {
        return eventName
    }

    override val eventName: String = "booking.step2.verify_promo_code.error"

    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addOrderTotalPrice(orderTotal)
        putParameter("error_message", error.message)
        putParameter("promo_code", promocode)
    }
}
