/*
 * Holds one list row for a passenger who has no place yet, identified by segment and passenger
 * index.
 */
package passenger.adapter

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class PassengerStandardNotPlacedAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int,
    val segmentId: SegmentId,
    val passengerIndex: PassengerIndex,
    val nameAndLastName: String,
    val middleName: String?,
    val isCardSelected: Boolean,
    val isFreeChildTariffAllowed: Boolean,
    val isAttachingToHostAvailable: Boolean,
) : PassengerAdapterItem {

    /**
     * Equality covers all fields, so two rows with the same id still differ when isCardSelected or
     * either flag changes.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
