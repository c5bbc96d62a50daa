package app.seatselection

import ru.zenvinex.core.main.model.Price

/**
 * One record's seat offer as the seat selection mapper sums it up; only this module builds or reads it.
 */
internal data class SeatSelectionSegmentRecordSummary(
    val isAlreadySelectedFreeSeats: Boolean,
    val minPaidSeatPrice: Price,
    val summarySelectedSeatsPrice: Price,
    val isRequiredFreeSeats: Boolean
)
