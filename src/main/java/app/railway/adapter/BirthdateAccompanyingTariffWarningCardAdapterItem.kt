/*
 * Segment warning card item with index 930, matched with another item only when both data-class
 * values are equal.
 */
package app.railway.adapter

import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class BirthdateAccompanyingTariffWarningCardAdapterItem(
    private val segmentId: SegmentId,
) : SegmentAdapterItem(segmentId, 930) {

    override fun isSameItem(other: AdapterItem) = this == other

}
