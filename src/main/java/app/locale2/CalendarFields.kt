package app.locale2

import java.util.Calendar

/** The day of the month, 1 to 31. */
fun Calendar.getDay(): Int = get(Calendar.DAY_OF_MONTH)

/** The year, as 2024. */
fun Calendar.getYear(): Int = get(Calendar.YEAR)
