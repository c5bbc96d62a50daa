/*
 * Adapts Joda LocalDate values to the Date-based DateUtils helpers by converting them with toDate
 * before delegating.
 */
package app.util4

import app.locale2.DateUtils
import app.search.query.DateSelection
import org.joda.time.LocalDate
import java.util.Date

object JodaDates {

    fun formatPattern(date: LocalDate, format: String): String =
        DateUtils.formatTime(date.toDate(), format)

    fun formatDefault(date: LocalDate): String =
        DateUtils.formatDayAndShortMonth(date.toDate())

    /**
     * Compares only against the selection's start date.
     */
    fun isWithin(day: Date, date: DateSelection, inclusive: Boolean) =
        DateUtils.isDayBefore(day, date.startDate.toDate(), inclusive)

    fun toLocalDate(date: Date): LocalDate = LocalDate.fromDateFields(date)

}
