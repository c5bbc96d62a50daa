/*
 * Formats trip dates into UiText for the search screen. formatRange joins two selections with a
 * separator read from the filter config. formatDate sends each selection to a single-date,
 * date-range or day-count formatter. Month names are printed with fixed Joda patterns in the
 * locale from the locale helper, which is looked up on every call.
 */
package app.search.flow

import app.filters.DateFormatter
import app.filters.FiltersHolder
import app.search.dates.R
import app.search.query.DateRange
import app.search.query.DateSelection
import app.search.query.DaysCount
import app.search.query.SingleDate
import text.TextArg
import text.TextStyle
import text.UiText
import app.ui.LocaleHelper
import org.joda.time.format.DateTimeFormat
import org.joda.time.LocalDate

class TripDateFormatter(
    private val configProvider: FiltersHolder,
    private val localeDelegate: LocaleHelper,
) : DateFormatter {
    /**
     * единый для всех локалей формат
     */
    private val longDateFormatter = DateTimeFormat.forPattern(
        "d MMMM",
    )

    /**
     * единый для всех локалей формат
     */
    private val shortDateFormatter = DateTimeFormat.forPattern(
        "d MMM",
    )

    private fun LocalDate.formatDayMonth(): String {
        // When the printed day and short month end in '.', that one character is removed, so both
        // ends of a range print without it.
        var result = shortDateFormatter
            .withLocale(localeDelegate.getLocale())
            .print(this)

        // drop the trailing dot of an abbreviated month
        if (result.last() == '.') {
            result = result.dropLast(1)
        }

        return result
    }

    private fun formatDateRange(
        tripDate: DateRange,
        shortMonths: Boolean,
    ): UiText {
        // A range whose start equals its end is shown as one date; otherwise both ends use the
        // short day-month form, whatever shortMonths says.
        return when {
            // one day
            tripDate.startDate == tripDate.endDate -> {
                formatSingleDate(tripDate.startDate, shortMonths)
            }
            else -> {
                UiText.resource(
                    R.string.search_date_range,
                    TextArg.text(tripDate.startDate.formatDayMonth()),
                    TextArg.text(tripDate.endDate.formatDayMonth()),
                )
            }
        }
    }

    private fun formatFlexibleRange(tripDate: DaysCount): UiText {
        val lastCount = tripDate.range.last

        // The plural form is picked by the upper bound only; for example, 3..7 gives the number 3,
        // a dash, then the days text for 7.
        val rightString = UiText.plural(
            R.plurals.search_days_count,
            lastCount,
            TextArg.number(tripDate.range.last),
        )

        return when {
            tripDate.range.first != tripDate.range.last -> {
                UiText.format(
                    "%s \u2014 %s",
                    TextArg.number(tripDate.range.first),
                    TextArg.nested(rightString, TextStyle.Plain),
                )
            }
            else -> {
                // Equal bounds such as 5..5 give just the plural text for 5.
                rightString
            }
        }
    }

    private fun formatSingleDate(
        date: LocalDate,
        shortMonths: Boolean,
    ): UiText {
        // shortMonths picks the dot-stripped "d MMM" form; otherwise the long "d MMMM" pattern
        // prints the full month name.
        return when {
            shortMonths -> {
                UiText.format(date.formatDayMonth())
            }
            else -> {
                UiText.format(
                    longDateFormatter
                        .withLocale(localeDelegate.getLocale())
                        .print(date)
                )
            }
        }
    }

    private fun dateSeparator(): String = when {
        configProvider.filterState.usesCommaSeparator -> ", "
        else -> " \u2014 "
    }

    override fun formatRange(
        startDate: DateSelection,
        endDate: DateSelection?,
        shortMonths: Boolean,
    ): UiText {
        return when (endDate) {
            null -> {
                formatDate(startDate, shortMonths)
            }
            else -> {
                // The separator is ", " when the filter config asks for commas, otherwise a spaced
                // em dash, and it is spliced into the format pattern between the two nested dates.
                val separator = dateSeparator()

                UiText.format(
                    "%s$separator%s",
                    TextArg.nested(formatDate(startDate, shortMonths), TextStyle.Plain),
                    TextArg.nested(formatDate(endDate, shortMonths), TextStyle.Plain),
                )
            }
        }
    }

    override fun formatDate(
        tripDate: DateSelection,
        shortMonths: Boolean,
    ): UiText {
        // The when has no else branch, so it must be exhaustive over DateSelection's subtypes, and
        // any new subtype needs a branch here.
        return when (tripDate) {
            is SingleDate -> {
                formatSingleDate(
                    date = tripDate.date,
                    shortMonths = shortMonths,
                )
            }
            is DateRange -> {
                formatDateRange(tripDate, shortMonths)
            }
            is DaysCount -> {
                formatFlexibleRange(tripDate)
            }
        }
    }
}
