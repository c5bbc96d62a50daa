/*
 * Defines the two kinds of ticket row shown for a passenger, avia with optional seat info and
 * railway with optional placing, both exposing a number and segment name.
 */
package app.passengerdetail

import app.railway.booking.RailwayPlacing
import app.ticketstatus.AviaTicketStatus
import app.ticketstatus.RailwayTicketStatus
import java.io.Serializable

sealed interface TicketItem : Serializable {
    val number: String
    val segmentName: String

    class AviaTicketItem(
        override val number: String,
        override val segmentName: String,
        val status: AviaTicketStatus,
        val seatInfo: SeatInfo?
    ) : TicketItem {
        /**
         * Implements Serializable itself so an AviaTicketItem holding it stays serializable.
         */
        class SeatInfo(
            val placeName: String,
            val seatType: String
        ) : Serializable
    }

    class RailwayTicketItem(
        override val number: String,
        override val segmentName: String,
        val status: RailwayTicketStatus,
        val seat: RailwayPlacing?
    ) : TicketItem
}
