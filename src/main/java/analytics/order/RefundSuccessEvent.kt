/*
 * Success event for a refund or an exchange. The name and the type key both follow isExchange,
 * e.g. true gives "order_exchange.success" with "exchange_type". It adds the token to the
 * autorefund parameters.
 */
package analytics.order

import app.refund.presenter.toRefundTypeName
import booking.analytics.BaseTicketAnalyticsParams
import refund.RefundScope
import refund.analytics.RefundAnalyticsUserParams

class RefundSuccessEvent(
    isAutoRefund: Boolean,
    refundedTotalAmount: Long?,
    ticketsCount: RefundScope,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    token: String?
) : BaseAutoRefundEvent(isAutoRefund, refundedTotalAmount, userParams, properties) {

    private val eventName =
        if (userParams.isExchange) "order_exchange.success" else "order_refund.success"

    override val label: String
        get() = eventName

    init {
        put(if (userParams.isExchange) "exchange_type" else "refund_type", ticketsCount.toRefundTypeName())
        put("token", token)
    }
}
