/*
 * Builds a PickingTarget from a SelectedTarget, always passing 0 plus a segment id from
 * segmentIndex and recordIndex.
 */
package aircraft.mapper

import app.journey.FlightSegment
import app.journey.PickingTarget
import app.selection.SelectedTarget

fun SelectedTarget.toSeatMap(): PickingTarget {
    return PickingTarget(
        0,
        FlightSegment.Id(
            this.segmentIndex,
            this.recordIndex
        )
    )
}
