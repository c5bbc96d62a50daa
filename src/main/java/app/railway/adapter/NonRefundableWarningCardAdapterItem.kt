/*
 * Non-refundable warning card item for a segment with index 910; it counts as the same item only
 * when fully equal.
 */
package app.railway.adapter

import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class NonRefundableWarningCardAdapterItem(
    private val segmentId: SegmentId,
) : SegmentAdapterItem(segmentId, 910) {

    override fun isSameItem(other: AdapterItem) = this == other

}
