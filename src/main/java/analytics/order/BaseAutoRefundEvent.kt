/*
 * Adds autovoid, autorefund, refund amount and currency keys to the shared order parameters. Its
 * init runs after BaseOrderEvent's.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

abstract class BaseAutoRefundEvent(
    isAutoRefund: Boolean,
    refundedTotalAmount: Long?,
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams
) : BaseOrderEvent(userParams, properties) {

    init {
        put("is_autovoid", userParams.isVoid)
        put("is_autorefund", isAutoRefund)
        // The amount is put only for voids, e.g. isVoid false with 500 puts null.
        put("refund_total", refundedTotalAmount.takeIf { userParams.isVoid })
        properties.paymentAnalyticsParams?.let {
            put("refund_currency", it.currency)
            put("refund_currency_to_rub", it.rubAmount)
        }
    }
}
