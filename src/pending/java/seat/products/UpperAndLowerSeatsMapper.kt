package seat.products

import app.segment.ParameterizedSegmentSelection
import railway.seats.items.UpperAndLowerSeatsNumberItem
import qg.h_2
import garvivia.GarviViaItem

/**
 * Passes the upper and lower counts through unchanged, tagged with the selection's segment id.
 */
class UpperAndLowerSeatsMapper {

    fun mapUpperAndLower(
        segmentSelection: ParameterizedSegmentSelection,
        upperSeats: Int,
        lowerSeats: Int,
    ): h_2<GarviViaItem> =
        h_2.p(
            UpperAndLowerSeatsNumberItem(
                segmentId = segmentSelection.id,
                upperSeatsCount = upperSeats,
                lowerSeatsCount = lowerSeats,
            ),
        )

}
