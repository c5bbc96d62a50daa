package paymentanalytics

import booking.analytics.BookingAnalyticsBase
import ru.zenvinex.core.main.model.BookingToken

/**
 * Payment of an order opened from the orders list went through. Same parameters as the start
 * event.
 */
internal class OrderPaymentSuccessEvent(bookingToken: BookingToken, source: String?) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.payment.success"

    init {
        putParameter("token", bookingToken.value)
        source?.let { putParameter("source", it) }
    }
}
