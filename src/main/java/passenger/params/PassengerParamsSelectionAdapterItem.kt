/*
 * Immutable adapter row for one passenger's tariff selection on a segment, with flags for the free
 * child tariff and for attaching to a host.
 */
package passenger.params

import app.passenger.tariff.PassengerTariff
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class PassengerParamsSelectionAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    val segmentId: SegmentId,
    val passengerIndex: PassengerIndex,
    val nameAndLastName: String,
    val middleName: String?,
    val tariff: PassengerTariff,
    val isFreeChildTariffAllowed: Boolean,
    val isAttachingToHostAvailable: Boolean,
) : AdapterItem {

    /**
     * Full data-class equality: two rows count as the same only when every field, id included, is
     * equal.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
