/*
 * Base for adapter rows grouped by segment; each shown subclass passes its type mapper's code as
 * the in-group index.
 */
package garvivia

import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload

abstract class GarviViaItem(
    segmentId: SegmentId,
    indexInGroup: Int,
) : AdapterItem {

    /**
     * Two rows of one segment with equal indices get the same id.
     */
    override val id = AdapterItem.AdapterItemIndex(
        groupIndex = segmentId.asInt(),
        indexInGroup = indexInGroup
    )

    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        return super.diffPayloads(other)
    }
}
