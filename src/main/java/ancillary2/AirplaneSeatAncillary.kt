/*
 * Describes a chosen airplane seat by row, position and seat type, and delegates every Ancillary
 * member to its product info.
 */
package ancillary2

import app.ancillary3.AncProductSubgroup
import java.io.Serializable

data class AirplaneSeatAncillary(
    val row: Int,
    val position: String,
    val seatType: SeatType,
    val info: AncProductInfo,
) : Ancillary by info, AncillaryItem {

    val subgroup: AncProductSubgroup get() = info.subgroup

    @JvmInline
    value class SeatType internal constructor(val name: String) : Serializable
}
