/*
 * Builds the item stream for one segment's allocation screen. It first picks a pending allocation
 * type, then emits the general selection items, followed by items for the segment's own selection
 * kind. The opened segment is the one with the smallest id. Other segments take their allocation
 * type from the opened segment's selection, while the opened segment, or a lone segment, takes it
 * from its own.
 */
package app.vallerix

import app.railway.epics.RailwayState
import app.di.session.SegmentAlertsProvider
import app.segment.ParameterizedSegmentSelection
import app.segment.PendingAllocationType
import app.segment.SegmentSelection
import io.reactivex.rxjava3.core.Flowable
import railway.segment.RailwaySelectionMapper
import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import seat.products.SegmentSelectionMapper

class SegmentAllocationMapper(
    private val generalMapper: RailwaySelectionMapper,
    private val allocationOnMapItemsMapper: SegmentAlertsProvider,
    private val allocationByParamsItemsMapper: SegmentSelectionMapper,
) {

    fun mapSegmentAllocation(state: RailwayState, segmentId: SegmentId): Flowable<GarviViaItem> {
        // firstKey throws on an empty map, so state must hold at least one segment; sorting makes
        // the lowest id the opened segment.
        val openedSegmentId = state.segments.toSortedMap().firstKey()
        val openedSelection = state.selections[openedSegmentId]
        // With segments 1 and 2 and segment 1 allocated on the map, asking for segment 2 gives
        // OnMap(first = false), matching the opened segment's kind.
        val allocationType = if (state.segments.size != 1 && openedSegmentId != segmentId) {
            when (openedSelection) {
                is SegmentSelection -> PendingAllocationType.OnMap(first = false)
                is ParameterizedSegmentSelection -> PendingAllocationType.ByParams(first = false)
            }
        } else {
            // Here the type is the opposite of the segment's own kind, with first = true: a map
            // selection yields ByParams and a parameterized one yields OnMap.
            when (state.selections[segmentId]) {
                is SegmentSelection -> PendingAllocationType.ByParams(first = true)
                is ParameterizedSegmentSelection -> PendingAllocationType.OnMap(first = true)
            }
        }
        // The chosen allocation type reaches only the general items; the appended items below
        // depend on this segment's selection kind alone.
        val generalInfo = generalMapper.observeSelection(state, segmentId, allocationType)

        // concatWith emits every general item before the kind-specific ones start, and the second
        // source is subscribed only after the first completes.
        return when (val selection = state.selections[segmentId]) {
            is SegmentSelection -> generalInfo.concatWith(
                allocationOnMapItemsMapper.getSegmentAlerts(state, selection)
            )
            is ParameterizedSegmentSelection -> generalInfo.concatWith(
                allocationByParamsItemsMapper.map(state, state.segments[segmentId],  selection)
            )
        }
    }

}
