package ui

import app.resources3.TimeRounding
import app.resources3.formatTimeRange
import app.resources3.roundMinutes
import java.util.Date

/** This date's time as the start of a range ending at [end]: the day is shown when they differ and [showDay] is set. */
fun Date.formatRangeStart(end: Date, showDay: Boolean = true): String = formatTimeRange(this, end, showDay)

/** This date's time as the end of a range starting at [start], with the day when they differ. */
fun Date.formatRangeEnd(start: Date): String = formatTimeRange(this, start)

/** These minutes snapped to the 30-minute step in the given direction. */
fun Int.roundTimeMinutes(type: TimeRounding): Float = roundMinutes(toFloat(), type)

fun Float.roundTimeMinutes(type: TimeRounding): Float = roundMinutes(this, type)
