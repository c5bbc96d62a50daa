/*
 * Pupil tariff warning card item for a segment with index 920; it counts as the same item only
 * when fully equal.
 */
package app.railway.adapter

import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class PupilTariffWarningCardAdapterItem(
    private val segmentId: SegmentId,
) : SegmentAdapterItem(segmentId, 920) {

    override fun isSameItem(other: AdapterItem) = this == other

}
