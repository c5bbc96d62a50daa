/*
 * Emits a storey picker item for the segment's selected carriage, or completes empty when that
 * carriage does not have two storeys.
 */
package railway.segment

import app.railway.epics.RailwayState
import app.segment.SegmentSelection2
import io.reactivex.rxjava3.core.Maybe
import app.railway.seats2.StoreysRailwaySeatsItem
import ru.zenvinex.core.main.model.SegmentId

class StoreyPickerMapper {
    public fun observeStoreyPicker(
        segmentId: SegmentId,
        railwayState: RailwayState
    ): Maybe<StoreysRailwaySeatsItem> {
        return Maybe.create<StoreysRailwaySeatsItem> {
            // A missing segment or selection, or a selection not of type SegmentSelection2, throws
            // and ends the Maybe with an error.
            val segment = railwayState.segments[segmentId]!!
            val storey = (
                railwayState.selections[segmentId]!!
                    as SegmentSelection2
                ).storey
            val carriageId = (
                railwayState.selections[segmentId]!!
                    as SegmentSelection2
                ).carriageId
            // A null carriage also gives an empty result, since the size check below then compares
            // null with 2.
            val carriage = segment.getCarriage(carriageId)

            // The picker is shown only for carriages with exactly two storeys
            if (carriage?.storeys?.size != 2) {
                it.onComplete()
            } else {
                it.onSuccess(
                    StoreysRailwaySeatsItem(
                        segmentId,
                        storey
                    )
                )
            }
        }
    }
}
