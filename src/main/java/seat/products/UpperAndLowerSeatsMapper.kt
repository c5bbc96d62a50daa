/*
 * Wraps the given counts of available upper and lower seats, with the selection's segment id, in
 * one item emitted as a single-element Flowable.
 */
package seat.products

import app.segment.ParameterizedSegmentSelection
import railway.seats.items.UpperAndLowerSeatsNumberItem
import io.reactivex.rxjava3.core.Flowable
import garvivia.GarviViaItem

class UpperAndLowerSeatsMapper {

    fun mapUpperAndLower(
        segmentSelection: ParameterizedSegmentSelection,
        upperSeats: Int,
        lowerSeats: Int,
    ): Flowable<GarviViaItem> =
        Flowable.just(
            UpperAndLowerSeatsNumberItem(
                segmentId = segmentSelection.id,
                upperSeats = upperSeats,
                lowerSeats = lowerSeats,
            ),
        )

}
