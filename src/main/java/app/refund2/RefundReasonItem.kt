/*
 * Pairs a refund reason with its selection flag for list display.
 */
package app.refund2

import refund.RefundReason

data class RefundReasonItem(
    val reason: RefundReason,
    val isSelected: Boolean = false,
)
