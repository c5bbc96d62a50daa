package app.filters

import app.search.query.DateSelection
import text.UiText

/**
 * Formats dates as UI text; months are full unless shortMonths is true.
 */
interface DateFormatter {

    /**
     * A range. endDate may be null.
     */
    operator fun invoke(
        startDate: DateSelection,
        endDate: DateSelection?,
        shortMonths: Boolean = false
    ): UiText = formatRange(startDate, endDate, shortMonths)

    operator fun invoke(
        tripDate: DateSelection,
        shortMonths: Boolean = false
    ): UiText = formatDate(tripDate, shortMonths)

    /**
     * The range and single-date forms under the names the implementation and the result screens
     * use.
     */
    fun formatRange(startDate: DateSelection, endDate: DateSelection?, shortMonths: Boolean = false): UiText

    fun formatDate(tripDate: DateSelection, shortMonths: Boolean = false): UiText
}
