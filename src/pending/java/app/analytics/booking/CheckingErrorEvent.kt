package app.analytics.booking

import app.booking.state.Booking
import app.cart.ProductCart
import app.order.options.OrderOptionsMapper
import app.promocode.PromocodeDetails
import booking.analytics.errorTypeName
import booking.analytics.BookingAnalyticsBase
import insurance2.InsuranceAgreement
import itinerary2.Itinerary
import payment2.PaymentSelection
import ru.zenvinex.booking.domain.BookingException
import vip.VipStatus

internal class CheckingErrorEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
    reason: BookingException,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.checking.error"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        // cross_sales is built from the cart, insurances and VIP status together, and any of these
        // may be null.
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }
        // The error fields come from the BookingException. The UI code is the name AnalyticsNames
        // gives its errorType.
        putParameter("error_status", reason.status)
        putParameter("error_message", reason.message)
        putParameter("error_ui_code", errorTypeName(reason.errorType))
    }
}
