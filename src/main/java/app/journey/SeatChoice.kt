package app.journey

import java.io.Serializable

/**
 * What a passenger has on a segment of the seat map: no seat yet, the choice skipped, or a seat
 * assigned.
 */
sealed class SeatChoice : Serializable {

    /** No seat chosen yet. */
    object Empty : SeatChoice()

    /** The passenger skipped choosing a seat. */
    object Skipped : SeatChoice()

    /** The passenger has [seat]. */
    data class SeatAssignment(val seat: Product2) : SeatChoice()
}
