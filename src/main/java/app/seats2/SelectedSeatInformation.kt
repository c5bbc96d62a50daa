/*
 * Records, for one segment, a seat number and whether that place is selected.
 */
package app.seats2

import ru.zenvinex.core.main.model.SegmentId

data class SelectedSeatInformation(
    val segmentId: SegmentId,
    val seatNumber: SeatNumber,
    val isPlaceSelected: Boolean,
)
