/*
 * Sealed base that passes a segment id and index to GarviViaItem; the warning card items extend
 * it.
 */
package app.railway.adapter

import ru.zenvinex.core.main.model.SegmentId
import garvivia.GarviViaItem

sealed class SegmentAdapterItem(
    private val segmentId: SegmentId,
    private val index: Int,
) : GarviViaItem(segmentId, index)
