/*
 * Models the seat selection screen as loading, no seats, or a selection with prices, seat count
 * and status. SeatsSelected reports itself selected only when it has seats and free seats are not
 * left unselected.
 */
package app.seatselection

import app.seats.status.SeatSelectionState as StatusSeatSelectionState
import ru.zenvinex.core.main.model.Price

internal sealed class SeatSelectionState {

    class SeatsSelected(
        val minPrice: Price?,
        val selectedSeatsCount: Int,
        val totalPrice: Price?,
        val seatSelectionStatus: StatusSeatSelectionState
    ) : SeatSelectionState() {

        /**
         * Example: count 2 with FREE_SEATS_LEFT_NOT_SELECTED gives false, and so does count 0 with
         * any status.
         */
        private val hasSelectedSeats = selectedSeatsCount > 0
                && seatSelectionStatus != StatusSeatSelectionState.FREE_SEATS_LEFT_NOT_SELECTED

        val isSelected get() = hasSelectedSeats
    }

    data object Loading : SeatSelectionState()

    object NoSeats : SeatSelectionState()
}
