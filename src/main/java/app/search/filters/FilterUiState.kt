/*
 * Holds the filter screen's immutable state and builds updated copies of it. withHint sends start
 * and end hints into either the one-way time state or the transfer duration state. The toggle
 * methods flip the selection flag of matching vehicle or transfer entries. Each method returns a
 * new instance through copy, but copy is shallow, so every copy shares the same filterPickers
 * snapshot list.
 */
package app.search.filters

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import text.UiText
import java.io.Serializable

data class FilterUiState(
    val isConfirmedState: Boolean = false,
    val ticketsCount: Int = 0,
    val ticketMinPriceText: String = "",
    val filterPickers: SnapshotStateList<SelectedFilter> = mutableStateListOf(),
    val categories: List<Category> = emptyList(),
    val vehicle: List<VehicleParam> = emptyList(),
    val transfer: List<TransferParam> = emptyList(),
    val baggage: List<BaggageParam> = emptyList(),
    val options: List<OptionState> = emptyList(),
    val oneWayTimeState: OneWayTimeState = OneWayTimeState(),
    val transferDurationState: TransferDurationState = TransferDurationState(),
    val trips: List<TripState> = emptyList(),
) : Serializable {
    /**
     * Start sets only the one-way hint and ignores hintEnd. End needs a non-null hintEnd,
     * otherwise it returns this unchanged. Any other id throws IllegalStateException through
     * error.
     */
    fun withHint(filterId: FilterId, hintStart: UiText, hintEnd: UiText?): FilterUiState = when (filterId) {
        FilterId.Start -> copy(oneWayTimeState = oneWayTimeState.copy(hint = hintStart))
        FilterId.End -> hintEnd?.let {
            val transferDurationState = transferDurationState.copy(
                hintStart = hintStart,
                hintEnd = hintEnd,
            )
            copy(transferDurationState = transferDurationState)
        } ?: this

        else -> error("Неверный FilterId")
    }

    fun toggleVehicle(filterId: FilterId): FilterUiState {
        // Flips every entry whose filterId matches, so duplicate ids all toggle together; with no
        // match the result equals the original.
        val vehicles = vehicle.map { item ->
            if (item.filterId == filterId) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        return copy(vehicle = vehicles)
    }

    fun toggleTransfer(filterId: FilterId): FilterUiState {
        val transfers = transfer.map { item ->
            if (item.filterId == filterId) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        return copy(transfer = transfers)
    }
}
