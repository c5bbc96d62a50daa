/*
 * Seat selection progress, telling remaining free seats apart from paid-only ones.
 */
package app.seats.status

enum class SeatSelectionState {
    FREE_SEATS_LEFT_NOT_SELECTED,
    ONLY_PAID_SEATS_AND_NO_SEATS_SELECTED,
    ONLY_PAID_SEATS_LEFT_NOT_SELECTED,
    ALL_SEATS_SELECTED
}
