/*
 * Builds the "booking.thanks.payment.redirect" analytics event. It adds the shared itinerary,
 * booking, order total, payment type and cross-sale fields, the promo code when present, then the
 * redirect URL and its state.
 */
package app.analytics.booking

import app.booking.state.Booking
import app.cart.ProductCart
import app.order.options.OrderOptionsMapper
import app.promocode.PromocodeDetails
import booking.analytics.BookingAnalyticsBase
import insurance2.InsuranceAgreement
import itinerary2.Itinerary
import payment2.PaymentSelection
import vip.VipStatus

internal class PaymentRedirectEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
    redirectUrl: String,
    eventType: RedirectState,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.redirect"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }
        putParameter("redirect_url", redirectUrl)
        // RedirectState's string value goes out, so OPEN is sent as "open" and CLOSE as "close";
        // both redirect keys are always set.
        putParameter("redirect_state", eventType.value)
    }
}
