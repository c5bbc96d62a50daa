/*
 * Declares the automatic-refund analytics events: a plain event, plus submit and show events that
 * carry an optional total amount.
 */
package refund.analytics

interface AutoRefundAnalytics {
    fun sendOrderAutoRefundEvent(userParams: RefundAnalyticsUserParams)
    /**
     * The screen, reason and category texts default to empty strings, not null; refundTotalAmount
     * has no default and must always be passed, even when null.
     */
    fun sendOrderAutoRefundSubmitEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String? = "",
        reason: String? = "",
        category: String? = ""
    )
    fun sendOrderAutoRefundShowEvent(
        userParams: RefundAnalyticsUserParams,
        refundTotalAmount: Long?,
        screen: String? = "",
        reason: String? = "",
        category: String? = ""
    )
}
