/*
 * Click event named "order_exchange.click" when isExchange is true and "order_refund.click"
 * otherwise. It adds the autovoid flag and the token to the base order parameters.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class ExchangeRefundClickEvent(
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    orderToken: String?
) : BaseOrderEvent(userParams, properties) {

    private val eventName =
        if (userParams.isExchange) "order_exchange.click" else "order_refund.click"

    override val label: String
        get() = eventName

    init {
        put("is_autovoid", userParams.isVoid)
        put("token", orderToken)
    }
}
