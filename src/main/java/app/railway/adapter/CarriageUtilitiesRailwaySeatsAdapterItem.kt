/*
 * Adapter item holding a segment's carriage utility tooltip icons and whether buying without
 * placing on a seat is available, with index 700.
 */
package app.railway.adapter

import ru.zenvinex.core.main.model.SegmentId
import app.seatselection5.TooltipIcon
import garvivia.GarviViaItem
import ui.adapter.delegate.AdapterItem

data class CarriageUtilitiesRailwaySeatsAdapterItem(
    private val segmentId: SegmentId,
    val utilities: List<TooltipIcon>,
    val isBuyWithoutPlacingOnSeatAvailable: Boolean,
) : GarviViaItem(segmentId, 700) {

    /**
     * Any differing field, including a single icon in the list, makes the two items count as
     * different.
     */
    override fun isSameItem(other: AdapterItem) = this == other

}
