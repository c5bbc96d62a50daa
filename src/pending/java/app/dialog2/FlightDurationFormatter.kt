package app.dialog2

import android.content.Context
import app.resources.StringRes
import text.StringResource
import text.UiText

/**
 * Конвертирует минуты в дни, часы и минуты, с соответствующим текстом на каждый вариант
 */

private fun splitDurationMinutes(flightDurationMinutes: Int): Triple<Int, Int, Int> {
    // Example: 1565 minutes gives 1 day, 2 hours, 5 minutes. A negative input gives negative
    // parts.
    val durationMinutesOnly = flightDurationMinutes % (60 * 24) % 60
    val durationHoursOnly = flightDurationMinutes / 60 % 24
    val durationDaysOnly = flightDurationMinutes / 60 / 24
    return Triple(durationDaysOnly, durationHoursOnly, durationMinutesOnly)
}

/**
 * The largest nonzero unit picks the format. 1440 shows days with 0 hours and 0 minutes, and 0
 * shows "0" minutes.
 */
fun Context.formatDuration(flightDurationMinutes: Int, shortenText: Boolean = false): String {
    val (durationDaysOnly, durationHoursOnly, durationMinutesOnly) = splitDurationMinutes(flightDurationMinutes)

    return when {
        durationDaysOnly != 0 -> getString(
            if (shortenText) StringRes.DURATION_DAYS_HOURS_MINUTES_SHORT else StringRes.DURATION_DAYS_HOURS_MINUTES,
            durationDaysOnly,
            durationHoursOnly,
            durationMinutesOnly
        )

        durationHoursOnly != 0 -> getString(
            if (shortenText) StringRes.DURATION_HOURS_MINUTES_SHORT else StringRes.DURATION_HOURS_MINUTES,
            durationHoursOnly,
            durationMinutesOnly
        )

        else -> getString(
            if (shortenText) StringRes.DURATION_MINUTES_SHORT else StringRes.DURATION_MINUTES,
            durationMinutesOnly
        )
    }
}

/**
 * Same branches as formatDuration, but it returns UiText resolved later without a Context; keep
 * both in sync.
 */
fun durationText(flightDurationMinutes: Int, shortenText: Boolean): UiText {
    val (durationDaysOnly, durationHoursOnly, durationMinutesOnly) = splitDurationMinutes(flightDurationMinutes)

    return when {
        durationDaysOnly != 0 -> UiText.fromRes(
            if (shortenText) StringRes.DURATION_DAYS_HOURS_MINUTES_SHORT else StringRes.DURATION_DAYS_HOURS_MINUTES,
            StringResource.fromNumber(durationDaysOnly),
            StringResource.fromNumber(durationHoursOnly),
            StringResource.fromNumber(durationMinutesOnly)
        )

        durationHoursOnly != 0 -> UiText.fromRes(
            if (shortenText) StringRes.DURATION_HOURS_MINUTES_SHORT else StringRes.DURATION_HOURS_MINUTES,
            StringResource.fromNumber(durationHoursOnly),
            StringResource.fromNumber(durationMinutesOnly)
        )

        else -> UiText.fromRes(
            if (shortenText) StringRes.DURATION_MINUTES_SHORT else StringRes.DURATION_MINUTES,
            StringResource.fromNumber(durationMinutesOnly)
        )
    }
}
