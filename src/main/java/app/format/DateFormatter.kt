/*
 * Passes a non-null date and the day, month and weekday pattern to DateUtils.format2; null gives
 * an empty string.
 */
package app.format

import app.locale2.DateUtils
import java.util.Date

private const val DATE_FORMAT = "d MMMM, EEEE"

fun formatDate(date: Date?): String {
    return date?.let { realDate ->
        DateUtils.format2(realDate, DATE_FORMAT)
    } ?: ""
}
