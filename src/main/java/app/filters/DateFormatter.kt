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
    ): UiText

    operator fun invoke(
        tripDate: DateSelection,
        shortMonths: Boolean = false
    ): UiText
}
