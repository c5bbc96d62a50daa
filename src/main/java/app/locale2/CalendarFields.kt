package app.locale2

import java.util.Calendar

/** The day of the month, 1 to 31. */
fun Calendar.getDay(): Int = get(Calendar.DAY_OF_MONTH)

/** The year, as 2024. */
fun Calendar.getYear(): Int = get(Calendar.YEAR)

/** The month, 0 (January) to 11. */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)

fun Calendar.setMonth(month: Int) = set(Calendar.MONTH, month)

fun Calendar.setDay(day: Int) = set(Calendar.DAY_OF_MONTH, day)
