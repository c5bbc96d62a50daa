/*
 * Combines an outward leg and an optional return leg into one card, deriving its tri-state
 * selection and refundability from both legs.
 */
package app.refund.state

import app.compose.lambda.TriState
import refund.FareType

internal data class RecordCardState(
    val outwardState: RecordState,
    val returnState: RecordState? = null,
    val rzdFareKey: FareType? = null
) {
    val selectionState: TriState
        get() = when {
            matchesState(TriState.On) -> TriState.On
            matchesState(TriState.Off) -> TriState.Off
            else -> TriState.Indeterminate
        }

    fun hasRefundableLeg(): Boolean {
        return outwardState.isSelectable || returnState?.isSelectable == true
    }

    /**
     * A missing return leg is ignored, so a one-way card mirrors its outward leg, while legs that
     * disagree give Indeterminate.
     */
    private fun matchesState(checkState: TriState): Boolean {
        return outwardState.checkedState == checkState
                && (returnState == null || returnState.checkedState == checkState)
    }
}
