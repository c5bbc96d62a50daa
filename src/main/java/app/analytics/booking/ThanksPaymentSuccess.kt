/*
 * Builds the event sent when payment succeeds on the thanks screen. Base-class helpers add the
 * itinerary, booking, order total and payment type fields, then the cross sales list and any promo
 * code. Its parameters match ThanksPaymentStart one for one, so a change to one usually needs the
 * same change in the other.
 */
package app.analytics.booking

import app.cart.ProductCart
import app.booking.state.Booking
import app.order.options.OrderOptionsMapper
import app.promocode.PromocodeDetails
import vip.VipStatus
import booking.analytics.BookingAnalyticsBase
import insurance2.InsuranceAgreement
import itinerary2.Itinerary
import payment2.PaymentSelection

class ThanksPaymentSuccess(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = "booking.thanks.payment.success"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        // The three optional arguments are passed to buildServiceList unchanged, nulls included.
        putParameter(
            "cross_sales",
            OrderOptionsMapper.buildServiceList(ancCart, insurances, vip)
        )
        // The "promo_code" key is present only when a promocode was passed.
        promocode?.let {
            putParameter("promo_code", it.promoCodeText)
        }
    }
}
