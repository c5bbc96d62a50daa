/*
 * Builds the "order_refund.autorefund.show" event parameters in its constructor. Shared helpers
 * first add route, payment totals, user fields and refund totals taken from the order. Then
 * screen, reason, category and token are put under fixed keys.
 */
package analytics.order

import analytics4.putOrderRouteParams
import analytics4.putPaymentTotals
import analytics4.putRefundTotals
import analytics4.putUserParams
import app.params.ReturnParams
import app.payment2.PaymentDetails
import refund.analytics.RefundAnalyticsUserParams
import ru.zenvinex.api.booking.model.BaseTicketResponse

class AutoRefundShowEvent(
    order: BaseTicketResponse?,
    paymentDetails: PaymentDetails?,
    userParams: RefundAnalyticsUserParams,
    refundTotalAmount: Long?,
    screen: String?,
    reason: String?,
    category: String?,
    token: String?
) : ReturnParams() {
    override val label: String
        get() = "order_refund.autorefund.show"

    /**
     * The helpers run before the plain keys, so a plain key that shares a name with a helper key
     * is put last.
     */
    init {
        putOrderRouteParams(order)
        putPaymentTotals(order, paymentDetails)
        putUserParams(order, userParams)
        putRefundTotals(order, refundTotalAmount)
        put("screen", screen)
        put("reason", reason)
        // The category argument is stored under "type_refund_exchange".
        put("type_refund_exchange", category)
        put("token", token)
    }
}
