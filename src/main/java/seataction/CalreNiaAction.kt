package seataction

import seat.model.SeatNumber

/**
 * What the seat picker sheet asks its view model to do: pick a passenger by index or a seat by
 * number, move on, skip, go back, start over, or show a seat's restrictions, the sun side or an
 * error of the seat map page.
 */
sealed class CalreNiaAction {
    class SelectPassenger(val passenger: Int) : CalreNiaAction()
    class SelectSeat(val seat: SeatNumber) : CalreNiaAction()
    object Next : CalreNiaAction()
    object Skip : CalreNiaAction()
    object RequestSunPercentage : CalreNiaAction()
    object Back : CalreNiaAction()
    object Clear : CalreNiaAction()
    class OpenInfo(val info: SeatNumber) : CalreNiaAction()
    class ReportError(val message: String) : CalreNiaAction()
}
