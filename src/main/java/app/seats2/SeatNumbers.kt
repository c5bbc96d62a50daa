package app.seats2

/**
 * The digits of a place number as an Int, e.g. "12A" gives 12; throws if no digits remain.
 */
fun String.parseDigits(): Int = SeatNumber(this).parseDigits
