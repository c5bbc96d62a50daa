/*
 * Holds one passenger-and-segment picking target along with that segment's two availability flags.
 */
package app.drarevan.picking

import app.journey.PickingTarget

data class SegmentInfo(
    val pickingTarget: PickingTarget,
    val drareVanAvailable: Boolean,
    val isFreeSeatsIncluded: Boolean,
)
