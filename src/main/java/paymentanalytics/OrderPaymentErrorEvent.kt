package paymentanalytics

import booking.analytics.BookingAnalyticsBase
import ru.zenvinex.booking.domain.BookingException

/**
 * Payment of an order opened from the orders list failed: the token with the error's status and
 * message.
 */
internal class OrderPaymentErrorEvent(
    bookingToken: String,
    reason: BookingException,
    source: String?,
) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.payment.error"

    init {
        putParameter("token", bookingToken)
        putParameter("error_status", reason.status)
        putParameter("error_message", reason.message)
        source?.let { putParameter("source", it) }
    }
}
