package paymentanalytics

import booking.analytics.BookingAnalyticsBase

/**
 * Payment of an order opened from the orders list has started. The source is added only when
 * given.
 */
internal class OrderPaymentStartedEvent(bookingToken: String, source: String?) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.payment.start"

    init {
        putParameter("token", bookingToken)
        source?.let { putParameter("source", it) }
    }
}
