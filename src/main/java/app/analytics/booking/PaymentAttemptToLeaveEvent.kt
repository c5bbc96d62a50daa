/*
 * Builds the "booking.thanks.payment.attempt_to_leave" analytics event in init. It adds itinerary,
 * booking, order total and payment type fields, the cross-sale service list, an optional promo
 * code and the given redirect URL.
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

internal class PaymentAttemptToLeaveEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
    redirectUrl: String,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.attempt_to_leave"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }
        // redirectUrl is non-null, so redirect_url is always present, unlike promo_code, which is
        // skipped when promocode is null.
        putParameter("redirect_url", redirectUrl)
    }
}
