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

internal class CheckingStartEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.checking.start"

    /**
     * Its field set is identical to CheckingSuccessEvent's, so only the event name tells the two
     * apart.
     */
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        // Without a promocode the promo_code key is omitted.
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }
    }
}
