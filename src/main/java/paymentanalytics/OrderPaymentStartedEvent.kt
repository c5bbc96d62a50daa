package paymentanalytics

import booking.analytics.BookingAnalyticsBase
import ru.zenvinex.core.main.model.BookingToken

/**
 * Payment of an order opened from the orders list has started. The source is added only when
 * given.
 */
internal class OrderPaymentStartedEvent(bookingToken: BookingToken, source: String?) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.payment.start"

    init {
        putParameter("token", bookingToken.value)
        source?.let { putParameter("source", it) }
    }
}
