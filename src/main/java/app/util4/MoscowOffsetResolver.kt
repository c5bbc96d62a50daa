/*
 * Compares a DateTime's zone with Moscow time in whole hours and reports whether it is ahead,
 * behind or the same.
 */
package app.util4

import org.joda.time.DateTime
import java.util.TimeZone

private const val MOSCOW_TIME_ZONE = "Europe/Moscow"

fun resolveOffset(dateTime: DateTime): TimeOffset {
    val timeZone = dateTime.zone.toTimeZone()
    val moscowTimeZone = TimeZone.getTimeZone(MOSCOW_TIME_ZONE)
    // Raw offsets leave out daylight saving, and the integer division drops minutes. For example,
    // +05:30 gives 5 against Moscow's 3, which results in Ahead(2).
    return (timeZone.rawOffset / (60 * 60 * 1000)).let { hours ->
        val timeZoneOffset = moscowTimeZone.rawOffset / (60 * 60 * 1000)
        when {
            hours > timeZoneOffset -> TimeOffset.Ahead(hours - timeZoneOffset)
            hours < timeZoneOffset -> TimeOffset.Behind(timeZoneOffset - hours)
            else -> TimeOffset.Same
        }
    }
}

/**
 * [resolveOffset] under the name the itinerary's and the results' train rows call it by.
 */
object MoscowOffsetResolver {
    fun resolveOffset(dateTime: DateTime): TimeOffset = app.util4.resolveOffset(dateTime)
}
