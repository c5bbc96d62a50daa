/*
 * Wraps a selection's lower and upper range limits, with its segment id, in one adapter item
 * emitted as a single-element Flowable.
 */
package seat.products

import app.segment.ParameterizedSegmentSelection
import railway.seats.items.ParameterizedRangesRailwaySeatsAdapterItem
import io.reactivex.rxjava3.core.Flowable
import garvivia.GarviViaItem

class ParamsRangeMapper {

    fun mapParamsRange(segmentSelection: ParameterizedSegmentSelection): Flowable<GarviViaItem> =
        Flowable.just(
            ParameterizedRangesRailwaySeatsAdapterItem(
                segmentSelection.id,
                segmentSelection.params.lowerRangeLimit,
                segmentSelection.params.upperRangeLimit,
            ),
        )

}
