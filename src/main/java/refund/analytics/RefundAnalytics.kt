/*
 * Adds the rest of the refund-flow analytics to the automatic-refund events: status display,
 * opening, submission, results, errors, feedback, seat cancellation, voluntary availability and
 * dates. Every call takes RefundAnalyticsUserParams.
 */
package refund.analytics

import java.util.Date
import refund.RefundScope

interface RefundAnalytics : AutoRefundAnalytics {
    fun showRefundStatus(userParams: RefundAnalyticsUserParams, title: String, subtitle: String, status: String)
    /**
     * Unlike sendOrderRefundSubmitEvent, this call has no defaults, so every argument must be
     * passed; screen, reason and category may still be null.
     */
    fun sendOrderRefundSubmitted(
        userParams: RefundAnalyticsUserParams,
        screen: String?,
        reason: String?, category: String?,
        isFullRefund: Boolean, isFileAttached: Boolean
    )
    /**
     * ticketsCount is typed as RefundScope, not as a number, and refundedTotalAmount may be null.
     */
    fun sendOrderAutoRefundErrorEvent(
        userParams: RefundAnalyticsUserParams,
        errorMessage: String?,
        isAutoRefund: Boolean,
        refundedTotalAmount: Long?,
        ticketsCount: RefundScope
    )
    fun sendOrderRefundShowEvent(userParams: RefundAnalyticsUserParams, screen: String? = "")
    fun sendOrderRefundCancelSeatsEvent(userParams: RefundAnalyticsUserParams, cancelSeats: Boolean)
    fun sendOrderRefundOpenEvent(userParams: RefundAnalyticsUserParams)
    fun sendOrderRefundFeedbackEvent(description: String?, ticketsCount: RefundScope, userParams: RefundAnalyticsUserParams)
    fun sendOrderRefundResultEvent(
        userParams: RefundAnalyticsUserParams,
        isAutoRefund: Boolean,
        refundedTotalAmount: Long?, ticketsCount: RefundScope
    )
    fun sendOrderRefundVoluntaryEvent(voluntaryAvailable: Boolean, userParams: RefundAnalyticsUserParams)
    /**
     * Of the texts, only refundCategory is required. screen defaults to an empty string and both
     * flags default to false, so a short call reports a partial refund with no file attached.
     */
    fun sendOrderRefundSubmitEvent(
        userParams: RefundAnalyticsUserParams, refundCategory: String,
        refundReason: String?, screen: String? = "", isFullRefund: Boolean = false, isFileAttached: Boolean = false
    )
    fun sendOrderRefundDatesEvent(
        userParams: RefundAnalyticsUserParams, refundCategory: String,
        voluntaryAvailable: Boolean, startToEndDates: Pair<Date, Date>
    )
}
