/*
 * Refund close event that adds screen, reason, category, full-refund flag and file-attached flag
 * to the base order parameters.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class RefundCloseEvent(
    userParams: RefundAnalyticsUserParams,
    properties: BaseTicketAnalyticsParams,
    screen: String?,
    reason: String?,
    category: String?,
    isFullRefund: Boolean?,
    isFileAttached: Boolean
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_refund.close"

    init {
        put("screen", screen)
        put("reason", reason)
        put("type_refund_exchange", category)
        // isFullRefund is nullable, so this key can be put with null.
        put("is_full_refund", isFullRefund)
        put("is_file_attached", isFileAttached)
    }
}
