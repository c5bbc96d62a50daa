package app.drarevan

import app.journey.Passenger2
import app.journey.SeatChoice

// Seat numbers from two below to two above the assigned seat.
internal fun getNearbySeats(seat: SeatChoice.SeatAssignment): List<Int> {
    val seatNumber = seat.seat.number.row
    // For seat 5 this gives 3..7; seat 1 gives -1..3, with negatives kept.
    val startSeat = seatNumber - 2
    val endSeat = seatNumber + 2
    return (startSeat..endSeat).toList()
}

internal fun isSeatEntry(entry: Map.Entry<Passenger2, SeatChoice>): Boolean =
    entry.value is SeatChoice.SeatAssignment
