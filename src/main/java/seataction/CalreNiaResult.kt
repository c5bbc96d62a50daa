package seataction

import app.sun.SunPercentageResult
import seat.model.SeatNumber

/**
 * What an action of the seat picker gives the sheet to show: a seat's restrictions or the sun side.
 */
sealed class CalreNiaResult {
    class Info(val info: SeatNumber) : CalreNiaResult()
    class SunPercentage(val sunPercentage: SunPercentageResult) : CalreNiaResult()
}
