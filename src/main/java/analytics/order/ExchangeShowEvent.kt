/*
 * Exchange show event that adds whether voluntary exchange is allowed, and the token, to the base
 * order parameters.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class ExchangeShowEvent(
    voluntaryAvailable: Boolean,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    token: String?
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_exchange.show"

    init {
        put("is_order_exchange_allowed", voluntaryAvailable)
        put("token", token)
    }
}
