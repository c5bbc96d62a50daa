/*
 * Seat action whose only payload is a MultiSeatMode value.
 */
package app.seatmap.action2

import app.compartment.MultiSeatMode

class TypeRef(
    val type: MultiSeatMode
) : SeatAction
