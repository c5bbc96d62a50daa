/*
 * Formats times for display: it rounds minutes to 30-minute steps, turns a rounded offset into a
 * start-time string, and turns a duration in minutes into localized text. formatTimeSpan and
 * roundDateTo both rely on roundMinutes and DateUtils.addMinutes. formatTimeSpan then formats
 * through formatTimeRange and a format string supplied by the caller. flightDurationText picks one
 * of several duration string resources.
 */
package app.resources3

import android.content.Context
import app.resources.StringRes
import app.locale2.DateUtils
import app.locale2.day
import app.locale2.minute
import text.StringResource
import text.UiText
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil
import kotlin.math.floor

/**
 * startTime and endTime are minute offsets from dateStart, and each is rounded to the nearest half
 * hour. For example, 45 becomes 60 and 75 also becomes 60, because rint rounds halves to the even
 * value. The result is the resource string with the formatted range as its single argument.
 */
fun Context.formatTimeSpan(
    dateStart: Date,
    startTime: Float,
    endTime: Float,
    resource: Int,
    showDay: Boolean = true,
): String {
    val roundedStart = roundMinutes(startTime, TimeRounding.Nearest)
    val roundedEnd = roundMinutes(endTime, TimeRounding.Nearest)

    // Only the start time ends up in the text; the end date only decides whether the day is shown.
    val timeRange = formatTimeRange(
        DateUtils.addMinutes(dateStart, roundedStart.toInt()),
        DateUtils.addMinutes(dateStart, roundedEnd.toInt()),
        showDay
    )
    val formattedTime = getString(resource, timeRange)
    return formattedTime
}

/**
 * Example: 10:45 with Up gives 45/30 = 1.5, ceil 2, so 60 minutes, a delta of +15 and a result of
 * 11:00. Down gives 30, a delta of -15 and a result of 10:30. Only the minutes are rounded;
 * seconds and milliseconds stay as they are.
 */
fun Date.roundDateTo(type: TimeRounding): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val minutes = calendar.minute
    val roundedMinutes = roundMinutes(minutes.toFloat(), type)
    val minutesDelta = (roundedMinutes - minutes).toInt()

    return DateUtils.addMinutes(this, minutesDelta)
}

// Round minutes to 30 min
fun roundMinutes(minutes: Float, type: TimeRounding): Float {
    // Scales to half-hour units, rounds, and scales back, so the result is always a multiple of
    // 30. Nearest uses Math.rint, which rounds exact halves to the even unit: 15 gives 0, 45 gives
    // 60 and 75 gives 60.
    val roundFunction: (Double) -> Double = when (type) {
        TimeRounding.Up -> ::ceil
        TimeRounding.Nearest -> Math::rint
        TimeRounding.Down -> ::floor
    }
    return roundFunction((minutes / 30f).toDouble()).toFloat() * 30f
}

/**
 * [roundMinutes] in the receiver form the filter screens use.
 */
@JvmName("roundMinutesOf")
fun Float.roundMinutes(type: TimeRounding): Float = roundMinutes(this, type)

/**
 * Returns only the start time. It includes the day when the two dates fall on different day values
 * and showDay is true; otherwise it uses HH:mm.
 */
fun formatTimeRange(firstDate: Date, secondDate: Date, showDay: Boolean = true): String {
    val calendar = Calendar.getInstance()
    calendar.time = firstDate
    val startDay = calendar.day
    calendar.time = secondDate
    val endDay = calendar.day

    val startText: String
    if (startDay != endDay && showDay) {
        startText = DateUtils.formatWithDay(firstDate)
    } else {
        startText = DateUtils.format2(firstDate, "HH:mm")
    }
    return startText
}

/**
 * Integer division splits the total. For example, 1565 minutes is 1 day (1440 minutes) with 125
 * left over, which gives 2 hours 5 minutes and the days-hours-minutes string.
 */
fun flightDurationText(flightDurationMinutes: Int): UiText {
    val days = flightDurationMinutes / 24 / 60
    val hoursAndMinutes = flightDurationMinutes - days * 24 * 60

    val hours = hoursAndMinutes / 60
    val minutes = hoursAndMinutes - hours * 60

    return if (days != 0) {
        buildDurationWithDays(days, hours, minutes)
    } else {
        buildDurationWithHours(hours, minutes)
    }
}

/**
 * Picks the resource by which parts are non-zero. When both are zero, as for a total of 0 minutes,
 * the text is an empty string.
 */
private fun buildDurationWithHours(hours: Int, minutes: Int): UiText {
    return if (hours != 0) {
        if (minutes != 0) {
            UiText.fromResource(
                StringRes.duration_hours_minutes,
                StringResource.fromInt(hours),
                StringResource.fromInt(minutes)
            )
        } else {
            UiText.fromResource(
                StringRes.duration_hours,
                StringResource.fromInt(hours)
            )
        }
    } else {
        if (minutes != 0) {
            UiText.fromResource(
                StringRes.duration_minutes,
                StringResource.fromInt(minutes)
            )
        } else {
            UiText.fromString("")
        }
    }
}

/**
 * Days are always shown, while hours and minutes appear only when non-zero, giving one of four
 * resources. For example, 1440 minutes uses duration_days alone.
 */
private fun buildDurationWithDays(days: Int, hours: Int, minutes: Int): UiText {
    return if (hours != 0) {
        if (minutes != 0) {
            UiText.fromResource(
                StringRes.duration_days_hours_minutes,
                StringResource.fromInt(days),
                StringResource.fromInt(hours),
                StringResource.fromInt(minutes)
            )
        } else {
            UiText.fromResource(
                StringRes.duration_days_hours,
                StringResource.fromInt(days),
                StringResource.fromInt(hours)
            )
        }
    } else {
        if (minutes != 0) {
            UiText.fromResource(
                StringRes.duration_days_minutes,
                StringResource.fromInt(days),
                StringResource.fromInt(minutes)
            )
        } else {
            UiText.fromResource(
                StringRes.duration_days,
                StringResource.fromInt(days)
            )
        }
    }
}
