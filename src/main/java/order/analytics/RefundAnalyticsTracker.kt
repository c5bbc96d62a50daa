/*
 * Maps each VelveZo form callback to an order-action analytics event. Sent becomes a submit event,
 * shown becomes a show event, failed becomes an error event and closed becomes a success event.
 * Every event pairs the callback's params with the current booking and payment details.
 */
package order.analytics

import analytics.logging.AnalyticsEventLogger
import analytics.orderactions.OrderActionErrorEvent
import analytics.orderactions.OrderActionShowEvent
import analytics.orderactions.OrderActionSubmitEvent
import analytics.orderactions.OrderActionSuccessEvent
import analytics.tracking.BaseAnalytics
import support.form.VelveZoListener
import support.form.VelveZoParams
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore

/**
 * Neither dependency is read at construction. currentBooking and details are read inside each
 * callback, so each event carries the values those hold at that moment.
 */
class RefundAnalyticsTracker(
    private val bookingRepo: BookingRepository,
    private val orderPaymentDetailsStore: OrderPaymentDetailsStore,
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger), VelveZoListener {

    /**
     * Logged when the form reports it was sent, before any success or failure is known.
     */
    override fun onVelveZoSent(params: VelveZoParams) {
        logEvent(
            OrderActionSubmitEvent(
                order = bookingRepo.currentBooking,
                paymentDetails = orderPaymentDetailsStore.details,
                userParams = params,
            )
        )
    }

    /**
     * Logs a show event when the form is shown.
     */
    override fun onVelveZoShown(params: VelveZoParams) {
        logEvent(
            OrderActionShowEvent(
                order = bookingRepo.currentBooking,
                paymentDetails = orderPaymentDetailsStore.details,
                userParams = params,
            )
        )
    }

    /**
     * Carries the same order, payment details and params as the other events, plus the Throwable
     * exactly as it was received.
     */
    override fun onVelveZoFailed(params: VelveZoParams, error: Throwable) {
        logEvent(
            OrderActionErrorEvent(
                order = bookingRepo.currentBooking,
                paymentDetails = orderPaymentDetailsStore.details,
                userParams = params,
                error = error,
            )
        )
    }

    /**
     * Logs a success event when the form is closed.
     */
    override fun onVelveZoClosed(params: VelveZoParams) {
        logEvent(
            OrderActionSuccessEvent(
                order = bookingRepo.currentBooking,
                paymentDetails = orderPaymentDetailsStore.details,
                userParams = params,
            )
        )
    }
}
