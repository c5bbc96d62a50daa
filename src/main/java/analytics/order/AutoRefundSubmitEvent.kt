/*
 * Builds the "order_refund.autorefund.submit" event parameters in its constructor. It uses the
 * same helper and key sequence as the show event, plus a fixed "submit_type".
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

class AutoRefundSubmitEvent(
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
        get() = "order_refund.autorefund.submit"

    init {
        putOrderRouteParams(order)
        putPaymentTotals(order, paymentDetails)
        putUserParams(order, userParams)
        putRefundTotals(order, refundTotalAmount)
        // The value is a constant: this class puts only "continue" for submit_type.
        put("submit_type", "continue")
        put("screen", screen)
        put("reason", reason)
        put("type_refund_exchange", category)
        put("token", token)
    }
}
