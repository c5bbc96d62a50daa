package app.refund2

import refund.CancellationKind

/**
 * One refund kind offered on the refund screen: whether it stands selected and whether the user may
 * pick it.
 */
data class RefundTypeItem(
    val kind: CancellationKind,
    val isVoluntarySelected: Boolean,
    val selectable: Boolean,
)
