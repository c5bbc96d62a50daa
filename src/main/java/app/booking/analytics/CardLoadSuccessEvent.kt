/*
 * Builds the card_screen.load.success event with the same itinerary, booking, total, payment,
 * cross-sale and promo code parameters as the other card screen events, plus is_new_card.
 */
package app.booking.analytics

import booking.analytics.BookingAnalyticsBase
import app.booking.state.Booking
import app.promocode.PromocodeDetails
import itinerary2.Itinerary
import payment2.PaymentSelection
import pricing.Addon

internal class CardLoadSuccessEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    paidServices: Collection<Addon>,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    isNewCard: Boolean,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", paidServices.map { extractVelmeTorItems(it) }.flatten())
        // With a null promocode, the promo_code key is left out rather than set to null.
        promocode?.let { putParameter("promo_code", it.promoCodeText) }
        putParameter("is_new_card", isNewCard)
    }

    override val analyticsName: String
        get() = "booking.step2.card_screen.load.success"
}
