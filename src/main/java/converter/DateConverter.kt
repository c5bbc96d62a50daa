/*
 * Turns a date selection into one text column and back. The kind of selection is chosen by the
 * separator the text holds, so what fromDateSelection writes reads back as the same kind.
 */
package converter

import app.search.query.DateRange
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SingleDate
import org.joda.time.LocalDate

/**
 * Stores a date selection in one column: "2024-05-01" for one day, "2024-05-01/2024-05-07" for a range,
 * "2024-05-01+3-7" for a start day with a stay of 3 to 7 days.
 */
class DateConverter {

    fun fromDateSelection(selection: DateSelection): String = when (selection) {
        is SingleDate -> selection.startDate.toString()
        is DateRange -> "${selection.startDate}$RANGE${selection.endDate}"
        is DaysCount -> "${selection.startDate}$DAYS${selection.minDays}$DAYS_TO${selection.maxDays}"
    }

    fun toDateSelection(value: String): DateSelection = when {
        // The slash is checked first. ISO dates hold hyphens but no slash or plus, so the hyphen
        // only counts inside the days part.
        RANGE in value -> value.split(RANGE).let { (start, end) ->
            DateSelection.betweenDates(LocalDate.parse(start), LocalDate.parse(end))
        }
        DAYS in value -> value.split(DAYS).let { (start, days) ->
            val (min, max) = days.split(DAYS_TO)
            // "2024-05-01+3-7" splits into "2024-05-01" and "3-7", and then into 3 and 7.
            DateSelection.rangeOf(LocalDate.parse(start), min.toInt(), max.toInt())
        }
        else -> DateSelection.of(LocalDate.parse(value))
    }

    private companion object {
        const val RANGE = "/"
        const val DAYS = "+"
        const val DAYS_TO = "-"
    }
}
