/*
 * Implements the refund and auto-refund analytics callbacks by building one event per call and
 * logging it through BaseAnalytics's logEvent. Most events get ticket properties mapped from the
 * current booking and its payment details, plus the current ticket's token. These are read from
 * the repository at each call, not cached, so they reflect whatever booking it holds at that
 * moment. Three auto-refund callbacks are forwarded unchanged to an internal
 * RefundRequestPresenter built from the same repository, store and logger. showRefundStatus is the
 * only event built solely from its arguments.
 */
package app.refund.presenter

import analytics.mapping.toAnalyticsModel
import analytics.order.ExchangeRefundClickEvent
import analytics.order.ExchangeShowEvent
import analytics.order.ExchangeSubmitEvent
import analytics.order.OrderRequestsInfoEvent
import analytics.order.PartialRefundSelectEvent
import analytics.order.RefundCloseEvent
import analytics.order.RefundConfirmationEvent
import analytics.order.RefundErrorEvent
import analytics.order.RefundShowEvent
import analytics.order.RefundSubmitEvent
import analytics.order.RefundSuccessEvent
import analytics.tracking.BaseAnalytics
import booking.analytics.BaseTicketAnalyticsParams
import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore
import refund.RefundScope
import refund.analytics.AutoRefundAnalytics
import refund.analytics.RefundAnalytics
import refund.analytics.RefundAnalyticsUserParams
import analytics.logging.AnalyticsEventLogger
import java.util.Date

class RefundFlowPresenter(
    private val bookingRepo: BookingRepository,
    private val orderPaymentDetailsStore: OrderPaymentDetailsStore,
    analyticsEventLogger: AnalyticsEventLogger
) : BaseAnalytics(analyticsEventLogger),
    RefundAnalytics,
    AutoRefundAnalytics {

    /**
     * Built with the same repository, store and logger, so its events go to the same logger and
     * describe the same booking as this presenter's.
     */
    private val refundRequestPresenter = RefundRequestPresenter(bookingRepo, orderPaymentDetailsStore, analyticsEventLogger)

    /**
     * When there is no current ticket, this falls back to default-constructed params, so events
     * are still logged without order data. The token in each event comes from a separate
     * currentTicket() call.
     */
    private fun buildTicketInfo() = bookingRepo.currentTicket()?.let { order ->
        order.toAnalyticsModel(orderPaymentDetailsStore.paymentDetails())
    } ?: BaseTicketAnalyticsParams()

    /**
     * Carries no ticket properties or token; only the given user params and texts.
     */
    override fun showRefundStatus(userParams: RefundAnalyticsUserParams, title: String, subtitle: String, status: String) {
        logEvent(
            OrderRequestsInfoEvent(
                userParams = userParams,
                title = title,
                subtitle = subtitle,
                status = status
            )
        )
    }

    /**
     * Logged as a RefundCloseEvent with ticket properties but no token, unlike most events here.
     */
    override fun sendOrderRefundSubmitted(
        userParams: RefundAnalyticsUserParams,
        screen: String?,
        reason: String?,
        category: String?,
        isFullRefund: Boolean,
        isFileAttached: Boolean
    ) {
        logEvent(
            RefundCloseEvent(
                userParams = userParams,
                properties = buildTicketInfo(),
                screen = screen,
                reason = reason,
                category = category,
                isFullRefund = isFullRefund,
                isFileAttached = isFileAttached
            )
        )
    }

    /**
     * errorMessage and refundedTotalAmount are passed through as given, and the token is null when
     * there is no current ticket.
     */
    override fun sendOrderAutoRefundErrorEvent(
        userParams: RefundAnalyticsUserParams,
        errorMessage: String?,
        isAutoRefund: Boolean,
        refundedTotalAmount: Long?,
        ticketsCount: RefundScope
    ) {
        logEvent(
            RefundErrorEvent(
                errorMessage = errorMessage,
                isAutoRefund = isAutoRefund,
                refundedTotalAmount = refundedTotalAmount,
                ticketsCount = ticketsCount,
                userParams = userParams,
                properties = buildTicketInfo(),
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    override fun sendOrderRefundShowEvent(userParams: RefundAnalyticsUserParams, screen: String?) {
        logEvent(
            RefundShowEvent(
                userParams = userParams,
                properties = buildTicketInfo(),
                screen = screen,
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * Forwarded to RefundRequestPresenter, which attaches the raw order and payment details
     * instead of prebuilt ticket properties.
     */
    override fun sendOrderAutoRefundEvent(userParams: RefundAnalyticsUserParams) {
        refundRequestPresenter.sendOrderAutoRefundEvent(userParams)
    }

    /**
     * cancelSeats records the user's choice on the confirmation step and is passed straight into
     * the event.
     */
    override fun sendOrderRefundCancelSeatsEvent(userParams: RefundAnalyticsUserParams, cancelSeats: Boolean) {
        logEvent(
            RefundConfirmationEvent(
                cancelSeats = cancelSeats,
                userParams = userParams,
                properties = buildTicketInfo(),
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * The token goes into the event's orderToken field rather than token.
     */
    override fun sendOrderRefundOpenEvent(userParams: RefundAnalyticsUserParams) {
        logEvent(
            ExchangeRefundClickEvent(
                userParams = userParams,
                properties = buildTicketInfo(),
                orderToken = bookingRepo.currentTicket()?.token
            )
        )
    }

    override fun sendOrderAutoRefundSubmitEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String?,
        reason: String?,
        category: String?
    ) {
        refundRequestPresenter.sendOrderAutoRefundSubmitEvent(
            userParams = userParams,
            refundTotalAmount = refundTotalAmount,
            screen = screen,
            reason = reason,
            category = category
        )
    }

    /**
     * The feedback description and refund scope are logged as a PartialRefundSelectEvent.
     */
    override fun sendOrderRefundFeedbackEvent(
        description: String?,
        ticketsCount: RefundScope,
        userParams: RefundAnalyticsUserParams,
    ) {
        logEvent(
            PartialRefundSelectEvent(
                description = description,
                ticketsCount = ticketsCount,
                userParams = userParams,
                properties = buildTicketInfo(),
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * Logged as a RefundSuccessEvent; isAutoRefund tells apart automatic and manual refunds within
     * that one event type.
     */
    override fun sendOrderRefundResultEvent(
        userParams: RefundAnalyticsUserParams,
        isAutoRefund: Boolean,
        refundedTotalAmount: Long?,
        ticketsCount: RefundScope
    ) {
        logEvent(
            RefundSuccessEvent(
                isAutoRefund = isAutoRefund,
                refundedTotalAmount = refundedTotalAmount,
                ticketsCount = ticketsCount,
                userParams = userParams,
                properties = buildTicketInfo(),
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * Voluntary availability is logged as an ExchangeShowEvent.
     */
    override fun sendOrderRefundVoluntaryEvent(voluntaryAvailable: Boolean, userParams: RefundAnalyticsUserParams) {
        logEvent(
            ExchangeShowEvent(
                voluntaryAvailable = voluntaryAvailable,
                userParams = userParams,
                properties = buildTicketInfo(),
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    override fun sendOrderAutoRefundShowEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String?,
        reason: String?,
        category: String?
    ) {
        refundRequestPresenter.sendOrderAutoRefundShowEvent(
            userParams = userParams,
            refundTotalAmount = refundTotalAmount,
            screen = screen,
            reason = reason,
            category = category
        )
    }

    /**
     * Unlike sendOrderRefundSubmitted, the category is non-null here and the event also carries
     * the token.
     */
    override fun sendOrderRefundSubmitEvent(
        userParams: RefundAnalyticsUserParams,
        refundCategory: String,
        refundReason: String?,
        screen: String?,
        isFullRefund: Boolean,
        isFileAttached: Boolean
    ) {
        logEvent(
            RefundSubmitEvent(
                properties = buildTicketInfo(),
                userParams = userParams,
                refundCategory = refundCategory,
                refundReason = refundReason,
                screen = screen,
                isFullRefund = isFullRefund,
                isFileAttached = isFileAttached,
                token = bookingRepo.currentTicket()?.token
            )
        )
    }

    /**
     * The pair is split positionally: first becomes startDate and second becomes endDate, with no
     * check that start precedes end.
     */
    override fun sendOrderRefundDatesEvent(
        userParams: RefundAnalyticsUserParams,
        refundCategory: String,
        voluntaryAvailable: Boolean,
        startToEndDates: Pair<Date, Date>
    ) {
        logEvent(
            ExchangeSubmitEvent(
                properties = buildTicketInfo(),
                userParams = userParams,
                refundCategory = refundCategory,
                voluntaryAvailable = voluntaryAvailable,
                startDate = startToEndDates.first,
                endDate = startToEndDates.second,
                token = bookingRepo.currentTicket()?.token
            )
        )
    }
}
