/*
 * Closed set of seat filters, matching either one seat number or a sun percentage result.
 */
package app.booking.seat

import app.sun.SunPercentageResult
import seat.model.SeatNumber

sealed interface SeatFilter {
    class BySeatNumber(val seatNumber: SeatNumber) : SeatFilter

    class BySunPercentage(val sunPercentage: SunPercentageResult) : SeatFilter
}
