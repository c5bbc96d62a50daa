/*
 * Closed set of seat selection actions: the objects carry no data, and the classes carry an error
 * message, a passenger index or a seat number.
 */
package app.booking.seat

import seat.model.SeatNumber

sealed interface SeatAction {
    object Cancel : SeatAction

    object Confirm : SeatAction

    object Reset : SeatAction

    class ShowError(val errorMessage: String) : SeatAction

    class SelectPassenger(val passengerIndex: Int) : SeatAction

    class SelectNumber(val number: SeatNumber) : SeatAction

    class DeselectNumber(val number: SeatNumber) : SeatAction

    object Clear : SeatAction

    object Dismiss : SeatAction
}
