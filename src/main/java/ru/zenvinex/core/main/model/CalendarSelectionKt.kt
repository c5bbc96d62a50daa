/*
 * Flattens a selection into a date pair, where a single date gets null as its second element.
 */
@file:JvmName("CalendarSelectionKt")

package ru.zenvinex.core.main.model

import java.util.Date

fun CalendarSelection.toPair(): Pair<Date?, Date?> {
    return when (this) {
        is CalendarSelection.Single -> date to null
        is CalendarSelection.Interval -> startDate to endDate
    }
}
