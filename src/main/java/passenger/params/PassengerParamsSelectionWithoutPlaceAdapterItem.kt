package passenger.params

import app.passenger.tariff.PassengerTariff
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

/**
 * Immutable adapter row for one passenger's tariff on a segment, carrying the host passenger's
 * name and whether the host selector may be edited.
 */
data class PassengerParamsSelectionWithoutPlaceAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    val segmentId: SegmentId,
    val passengerIndex: PassengerIndex,
    val nameAndLastName: String,
    val middleName: String?,
    val tariff: PassengerTariff,
    val hostPassengerName: String,
    val isHostSelectorEditable: Boolean,
) : AdapterItem {

    /**
     * Full data-class equality: any differing field, not just id, makes two rows different items.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
