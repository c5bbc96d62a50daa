/*
 * Converts a seat selection into its passenger-and-segment picking target.
 */
package app.cart2

import cyrovia.SeatSelection
import app.journey.FlightSegment
import app.journey.PickingTarget

fun SeatSelection.targetOf(): PickingTarget {
    return PickingTarget(passengerIndex, FlightSegment.Id(segmentIndex, recordIndex))
}
