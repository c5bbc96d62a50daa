/*
 * Builds the event sent when payment starts on the thanks screen. Base-class helpers add the
 * itinerary, booking, order total and payment type fields, then the cross sales list and, if there
 * is one, the promo code. It sends exactly the same parameters as ThanksPaymentSuccess and differs
 * only in its event name.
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

class ThanksPaymentStart(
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
        get() = "booking.thanks.payment.start"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        // The cart, insurance and status arguments may each be null, and buildServiceList is
        // handed all three as they are.
        putParameter(
            "cross_sales",
            OrderOptionsMapper.buildServiceList(ancCart, insurances, vip)
        )
        // With no promocode the "promo_code" key is left out, not sent empty.
        promocode?.let {
            putParameter("promo_code", it.promoCodeText)
        }
    }
}
