/*
 * Turns a query date selection into display text. A single date prints as day and month name, a
 * range prints both dates through a range resource, and a days count prints a trip word followed
 * by the day span.
 */
package calendar.args

import app.resources3.StringResourceIds as OptionItem
import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.SingleDate
import app.util4.JodaDates
import text.StringResource
import text.TextStyle
import text.UiText
import org.joda.time.LocalDate

internal fun app.search.query.DateSelection.toDisplayText() = formatDate(this)

/**
 * The when has no else branch, so each of the three selection subtypes must map to a formatter.
 */
private fun formatDate(dateSelection: app.search.query.DateSelection) = when (dateSelection) {
    is SingleDate -> formatLocalDate(dateSelection.date)
    is DateRange -> formatRange(dateSelection)
    is DaysCount -> formatSelection(dateSelection)
}

private fun formatRange(dateRange: DateRange): UiText {
    // When both ends are the same day, the range falls back to the short single-date form instead
    // of showing the same date twice.
    return if (dateRange.startDate != dateRange.endDate) {
        UiText.resource(
            OptionItem.rangeFormat,
            StringResource.ofString(JodaDates.formatDefault(dateRange.startDate)),
            StringResource.ofString(JodaDates.formatDefault(dateRange.endDate)),
        )
    } else {
        formatLocalDate(dateRange.startDate)
    }
}

/**
 * For a range of 3..5 this builds "5 <dayWord>", then "3 — 5 <dayWord>", then "<tripWord> 3 — 5
 * <dayWord>". For 4..4 it builds "<tripWord> 4 <dayWord>".
 */
private fun formatSelection(daysCount: DaysCount): UiText {
    val dayWord = UiText.text(
        "%s %s",
        StringResource.ofInt(daysCount.range.last),
        StringResource.ofRes(OptionItem.dayWord),
    )

    val dayCount =
        if (daysCount.range.last != daysCount.range.first) {
            UiText.text(
                "%s — %s",
                StringResource.ofInt(daysCount.range.first),
                StringResource.withStyle(dayWord, TextStyle.Plain),
            )
        } else {
            dayWord
        }
    return UiText.text(
        "%s %s",
        StringResource.ofRes(OptionItem.tripWord),
        StringResource.withStyle(dayCount, TextStyle.Plain),
    )
}

/**
 * The pattern gives the day number and the full month name with no year.
 */
private fun formatLocalDate(date: LocalDate): UiText {
    val datePattern = "d MMMM"
    return UiText.text(JodaDates.formatPattern(date, datePattern))
}
