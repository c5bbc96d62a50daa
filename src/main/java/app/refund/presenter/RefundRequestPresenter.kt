/*
 * Logs the auto-refund analytics events: the order action click, the auto-refund submit and the
 * auto-refund show. Each event receives the current order, which may be null, and its payment
 * details as they are, so any mapping to analytics fields happens inside the event types. The
 * submit and show events also carry the token, taken from a second currentTicket() call made while
 * building the same event.
 */
package app.refund.presenter

import analytics.order.AutoRefundShowEvent
import analytics.order.AutoRefundSubmitEvent
import analytics.orderactions.OrderActionClickEvent
import analytics.tracking.BaseAnalytics
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import refund.analytics.AutoRefundAnalytics
import refund.analytics.RefundAnalyticsUserParams
import analytics.logging.AnalyticsEventLogger

class RefundRequestPresenter(
    private val bookingRepo: BookingRepository,
    private val orderPaymentDetailsStore: OrderPaymentDetailsStore,
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), AutoRefundAnalytics {

    /**
     * Logged as a generic order action click with the current order, its payment details and the
     * user params; no token is attached.
     */
    override fun sendOrderAutoRefundEvent(userParams: RefundAnalyticsUserParams) {
        logEvent(
            OrderActionClickEvent(
                order = bookingRepo.currentTicket(),
                paymentDetails = orderPaymentDetailsStore.paymentDetails(),
                userParams = userParams
            )
        )
    }

    /**
     * All arguments are passed through unchanged; refundTotalAmount, screen, reason and category
     * may each be null.
     */
    override fun sendOrderAutoRefundSubmitEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String?,
        reason: String?,
        category: String?
    ) {
        logEvent(
            AutoRefundSubmitEvent(
                order = bookingRepo.currentTicket(),
                paymentDetails = orderPaymentDetailsStore.paymentDetails(),
                userParams = userParams,
                refundTotalAmount = refundTotalAmount,
                screen = screen,
                reason = reason,
                category = category,
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * Built exactly like the submit event, differing only in the event type, so both record the
     * same fields.
     */
    override fun sendOrderAutoRefundShowEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String?,
        reason: String?,
        category: String?
    ) {
        logEvent(
            AutoRefundShowEvent(
                order = bookingRepo.currentTicket(),
                paymentDetails = orderPaymentDetailsStore.paymentDetails(),
                userParams = userParams,
                refundTotalAmount = refundTotalAmount,
                screen = screen,
                reason = reason,
                category = category,
                token = bookingRepo.currentTicket()?.token
            )
        )
    }
}
