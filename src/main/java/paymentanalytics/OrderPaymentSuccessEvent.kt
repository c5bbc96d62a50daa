package paymentanalytics

import booking.analytics.BookingAnalyticsBase

/**
 * Payment of an order opened from the orders list went through. Same parameters as the start
 * event.
 */
internal class OrderPaymentSuccessEvent(bookingToken: String, source: String?) : BookingAnalyticsBase() {
    override val name: String
        get() = "orders.order.payment.success"

    init {
        putParameter("token", bookingToken)
        source?.let { putParameter("source", it) }
    }
}
