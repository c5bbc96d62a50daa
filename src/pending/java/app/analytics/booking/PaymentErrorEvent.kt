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

internal class PaymentErrorEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    bookingPayment: PaymentSelection,
    promocode: PromocodeDetails?,
    ancCart: ProductCart?,
    insurances: InsuranceAgreement?,
    vip: VipStatus?,
    error: PaymentError,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "booking.thanks.payment.error"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)
        addPaymentTypeFields(bookingPayment)
        putParameter("cross_sales", OrderOptionsMapper.buildServiceList(ancCart, insurances, vip))
        if (promocode != null) {
            putParameter("promo_code", promocode.promoCodeText)
        }

        // Both branches set error_status, so every payment error carries one. Only BookingFailure
        // adds a message and a UI code.
        when (error) {
            is PaymentError.BookingFailure -> {
                putParameter("error_status", error.reason.status)
                putParameter("error_message", error.reason.message)
                putParameter(
                    "error_ui_code",
                    errorTypeName(error.reason.errorType),
                )
            }

            PaymentError.NotAuthorizedError -> {
                // A fixed status string is used because NotAuthorizedError holds no exception.
                putParameter("error_status", "PaymentNotAuthorize")
            }
        }
    }

    /**
     * Any new subtype also needs a branch in the when inside init, or its error fields are never
     * sent.
     */
    sealed interface PaymentError {
        class BookingFailure(val reason: BookingException) : PaymentError
        object NotAuthorizedError : PaymentError
    }
}
