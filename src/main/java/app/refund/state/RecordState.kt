package app.refund.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compose.lambda.TriState
import app.refund.navigation.ColorResources
import refund.TransportType
import text.UiText

/**
 * passengers and transportType have no defaults, so every construction must supply them; all other
 * fields can be omitted.
 */
internal data class RecordState(
    val direction: String = "",
    val date: String = "",
    val fare: UiText? = null,
    val iconRes: Int = ColorResources.defaultIcon,
    val checkedState: TriState = TriState.Off,
    val enabled: Boolean = true,
    val fareDescription: UiText? = null,
    val fareDescriptionLink: Int? = null,
    val passengers: SnapshotStateList<PassengerState>,
    val segments: List<RefundSegment> = emptyList(),
    val isFareClickable: Boolean = false,
    val transportType: TransportType,
    val showPassengers: Boolean = false,
    val isEnableBecauseFare: Boolean = false,
) {
    /**
     * A record is selectable when it is enabled and either has at least one card-payable
     * passenger or is enabled because of its fare.
     */
    val isSelectable: Boolean
        get() = enabled && passengers.any { it.isCardPayable() } || (enabled && isEnableBecauseFare)

    /**
     * Empty passengers returns true, because all() on no elements succeeds.
     */
    fun allPassengersValid(): Boolean =
        passengers.all { it.isRefundableAvailable() }
}
