/*
 * Holds the refund category and reason lists and derives the refund type, chosen reason and
 * refundability from them. Every derived property is recomputed from the two lists on each read.
 */
package app.refund.state

import app.refund2.RefundReasonItem
import app.refund2.RefundTypeItem
import refund.CancellationKind
import refund.RefundReason

data class RefundCategoryState(
    val refundCategories: List<RefundTypeItem> = emptyList(),
    val refundReasons: List<RefundReasonItem> = RefundReason.entries
        .map { RefundReasonItem(it) },
    val voluntaryAvailable: Boolean = true,
    val autoCompelled: Boolean = false,
    val autoVoluntary: Boolean = false,
) {

    // Takes the kind of the first category with isVoluntarySelected set. With no such category,
    // including an empty list, it falls back to VOLUNTARY.
    val refundType: CancellationKind
        get() = refundCategories.find { it.isVoluntarySelected }?.kind ?: CancellationKind.VOLUNTARY

    val selectedReason: RefundReason?
        get() = refundReasons.find { it.isSelected }?.reason

    val isCompellingReason: Boolean
        get() = when (selectedReason) {
            RefundReason.PASSENGER_ILLNESS, RefundReason.DEATH, RefundReason.VISA_REFUSAL -> true
            else -> false
        }

    // VOLUNTARY is always refundable, while COMPELLED also needs a selected reason.
    val isRefundable: Boolean
        get() = (refundType == CancellationKind.COMPELLED && selectedReason != null) || refundType == CancellationKind.VOLUNTARY

    private val isFlightDisrupted: Boolean
        get() = selectedReason == RefundReason.FLIGHT_CANCELLATION || selectedReason == RefundReason.FLIGHT_DELAY

    val isAutoCompelledForDisruption: Boolean
        get() = autoCompelled && isFlightDisrupted

    // False when no reason is selected.
    val hasNonDisruptionReason: Boolean
        get() = selectedReason != null && !isFlightDisrupted
}
