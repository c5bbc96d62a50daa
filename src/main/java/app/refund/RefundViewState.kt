/*
 * Immutable state of the refund screen: only type is required, and the compelled, voluntary and
 * reason-optional flags derive from category.
 */
package app.refund

import java.util.Date
import refund.CancellationKind
import refund.RefundReason
import refund.RefundScope

internal data class RefundViewState(
    val type: RefundScreenType,
    val category: CancellationKind? = null,
    val reason: RefundReason? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val isVoluntaryAvailable: Boolean = false,
    val isAutoRefundCalculationLoading: Boolean = false,
    val refundedTotalAmount: Long = 0,
    val ticketsCount: RefundScope = RefundScope.ALL,
    val ticketDescription: String? = null,
    val isRequestInProgress: Boolean = false,
    val isHasNonrefundableRZDTickets: Boolean = false,
    val isAutoVoid: Boolean = false,
    val isReturnDateVisible: Boolean = false,
) {
    /** Only a compelled refund needs a reason (the picker shows for it alone). */
    val isReasonOptional: Boolean
        get() = !isCompelled

    /**
     * A null category gives false here, so isReasonOptional stays true until a category is set.
     */
    val isCompelled: Boolean
        get() = category == CancellationKind.COMPELLED

    /**
     * With a null category both this and isCompelled are false.
     */
    val isVoluntary: Boolean
        get() = category == CancellationKind.VOLUNTARY
}
