/*
 * Selection event for a partial refund or exchange. It passes false and null to
 * BaseAutoRefundEvent, so is_autorefund is false and refund_total is null. It then adds
 * description, type and token.
 */
package analytics.order

import app.refund.presenter.toRefundTypeName
import booking.analytics.BaseTicketAnalyticsParams
import refund.RefundScope
import refund.analytics.RefundAnalyticsUserParams

class PartialRefundSelectEvent(
    description: String?,
    ticketsCount: RefundScope,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    token: String?
) : BaseAutoRefundEvent(
    false,
    null,
    userParams,
    properties
) {

    private val eventName =
        if (userParams.isExchange) "order_exchange.partial_exchange.select"
        else "order_refund.partial_refund.select"

    override val label: String
        get() = eventName

    init {
        put("description", description)
        // The key is "exchange_type" or "refund_type" by isExchange; the value comes from
        // toRefundTypeName on the scope.
        put(if (userParams.isExchange) "exchange_type" else "refund_type", ticketsCount.toRefundTypeName())
        put("token", token)
    }
}
