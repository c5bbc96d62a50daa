/*
 * Refund submit event that adds category, reason, screen, full-refund and file-attached flags and
 * the token to the base order parameters. Only the category is a non-null string.
 */
package analytics.order

import booking.analytics.BaseTicketAnalyticsParams
import refund.analytics.RefundAnalyticsUserParams

class RefundSubmitEvent(
    properties: BaseTicketAnalyticsParams,
    userParams: RefundAnalyticsUserParams,
    refundCategory: String,
    refundReason: String?,
    screen: String?,
    isFullRefund: Boolean?,
    isFileAttached: Boolean,
    token: String?
) : BaseOrderEvent(userParams, properties) {
    override val label: String
        get() = "order_refund.submit"

    init {
        put("type_refund_exchange", refundCategory)
        put("reason", refundReason)
        put("screen", screen)
        put("is_full_refund", isFullRefund)
        put("is_file_attached", isFileAttached)
        put("token", token)
    }
}
