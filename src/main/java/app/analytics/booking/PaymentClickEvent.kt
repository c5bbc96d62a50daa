/*
 * Builds the "booking.thanks.payment.click" analytics event. In init it adds the shared itinerary,
 * booking, order total, payment type and cross-sale fields, the promo code when one exists, and
 * which button was pressed.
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

internal class PaymentClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
    buttonType: ButtonType,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.click"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }
        // The enum's string value is sent, not its name, so BUY is reported as "continue" and
        // PAYMENT_METHOD_CHANGE as "payment_method_change".
        putParameter("button_type", buttonType.value)
    }
}
