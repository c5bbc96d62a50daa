/*
 * Error event for a refund or an exchange, chosen by isExchange. On top of the autorefund
 * parameters it puts a fixed "fail" status, the message, the type from the scope and the token.
 */
package analytics.order

import app.refund.presenter.toRefundTypeName
import booking.analytics.BaseTicketAnalyticsParams
import refund.RefundScope
import refund.analytics.RefundAnalyticsUserParams

class RefundErrorEvent(
    errorMessage: String?,
    isAutoRefund: Boolean,
    refundedTotalAmount: Long?,
    ticketsCount: RefundScope,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    token: String?
) : BaseAutoRefundEvent(isAutoRefund, refundedTotalAmount, userParams, properties) {

    private val eventName =
        if (userParams.isExchange) "order_exchange.error" else "order_refund.error"

    override val label: String
        get() = eventName

    init {
        put("error_status", "fail")
        put("error_message", errorMessage)
        // The key switches with isExchange, matching the event name chosen above.
        put(if (userParams.isExchange) "exchange_type" else "refund_type", ticketsCount.toRefundTypeName())
        put("token", token)
    }
}
