package app.seatselection

import ru.zenvinex.core.main.model.Price

/**
 * Private to this file, so only code in this file can build or read it.
 */
private data class SeatSelectionSegmentRecordSummary(
    val isRequiredFreeSeats: Boolean,
    val minProductPrice: Price,
    val selectedProductsPrice: Price,
    val isSeatsSelectedForAllTargets: Boolean
)
