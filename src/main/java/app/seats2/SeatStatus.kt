/*
 * States a seat can be in; only a free seat carries its place info.
 */
package app.seats2

import railway.PlaceInfo

sealed class SeatStatus {
    data class Free(val place: PlaceInfo) : SeatStatus()
    object Sold : SeatStatus()

    object Reserved : SeatStatus()
    object Blocked : SeatStatus()
    object Disabled : SeatStatus()
    object Locked : SeatStatus()
    object Selected : SeatStatus()
    object Unavailable : SeatStatus()
    object Unknown : SeatStatus()

    /**
     * True for Free, Unavailable and Unknown; false for every other state, including Selected.
     */
    val isSeatAvailable: Boolean
        get() = this is Free || this is Unavailable || this is Unknown
}
