package app.journey

import java.io.Serializable

/**
 * What a seat is picked for: one passenger on one flight segment. Used as a map key for picked
 * seats and passed in fragment arguments.
 */
data class PickingTarget(
    val passengerIndex: Int,
    val segmentId: FlightSegment.Id,
) : Serializable {
    /** The passenger's index, as the picker's passengers are matched by it. */
    val index: Int
        get() = passengerIndex
}
