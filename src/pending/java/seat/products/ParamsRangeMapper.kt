package seat.products

import app.segment.ParameterizedSegmentSelection
import railway.seats.items.ParameterizedRangesRailwaySeatsAdapterItem
import qg.h_2
import garvivia.GarviViaItem

/**
 * Wraps the selection params' lower and upper range limits, in that order, with the segment id.
 */
class ParamsRangeMapper {

    fun mapParamsRange(segmentSelection: ParameterizedSegmentSelection): h_2<GarviViaItem> =
        h_2.p(
            ParameterizedRangesRailwaySeatsAdapterItem(
                segmentSelection.id,
                segmentSelection.params.lowerRangeLimit,
                segmentSelection.params.upperRangeLimit,
            ),
        )

}
