package app.providers

import app.seats2.SeatNumber

/** The seat's number as an integer, from its digits ("12Б" is 12). */
internal fun SeatNumber.toInt(): Int = parseDigits

/** The seat's number as an integer, from its digits. */
internal val SeatNumber.number: Int get() = parseDigits
