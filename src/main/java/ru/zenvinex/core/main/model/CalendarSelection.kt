/*
 * Models a calendar pick as one date or a start/end interval, and any of these dates may be null.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable
import java.util.Date

sealed class CalendarSelection : Serializable {

    data class Single(
        val date: Date?,
    ) : CalendarSelection()

    data class Interval(
        val startDate: Date?,
        val endDate: Date?,
    ) : CalendarSelection()

}
