/*
 * Holds the list of record cards and derives an overall tri-state selection and whether any card
 * can still be refunded.
 */
package app.refund.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.lambda.TriState
import androidx.compose.runtime.mutableStateListOf
import ru.zenvinex.core.main.utils.isRoundTrip

internal data class RecordSelectionState(
    val records: SnapshotStateList<RecordCardState> = mutableStateListOf()
) {
    /**
     * Evaluated once at construction, so later changes to records do not change it; an empty list
     * gives On because all() holds vacuously.
     */
    val selectionState: TriState = when {
        records.all { it.selectionState == TriState.On } -> TriState.On
        records.all { it.selectionState == TriState.Off } -> TriState.Off
        else -> TriState.Indeterminate
    }

    fun hasEligibleRecord(): Boolean {
        return if (records.size == 1
            && isRoundTrip(records.first().returnState)
            && records.first().outwardState.passengers.size == 1
        ) {
            // единственная заявка туда-обратно с одним пассажиром
            false
        } else {
            records.any { it.hasRefundableLeg() }
        }
    }
}
