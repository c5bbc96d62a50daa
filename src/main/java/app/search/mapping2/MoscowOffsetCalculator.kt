package app.search.mapping2

import org.joda.time.DateTime
import java.util.TimeZone

object MoscowOffsetCalculator {
    private const val MOSCOW_TIME_ZONE = "Europe/Moscow"

    fun compareToMoscow(dateTime: DateTime): TimeZoneOffset {
        // rawOffset leaves out daylight saving, and integer division drops minutes: UTC+5:30
        // (19800000 ms) becomes 5. Against Moscow's 3, the result is AheadOfMoscow(2).
        val dateTimeTzOffsetMs = dateTime.zone.toTimeZone().rawOffset
            .let { it / 1000 / 60 / 60 }

        val moscowTzOffsetMs = TimeZone.getTimeZone(MOSCOW_TIME_ZONE)
            .rawOffset
            .let { it / 1000 / 60 / 60 }

        // Each branch subtracts the smaller value from the larger, so the hour count is positive
        // and the direction is given by the type.
        return when {
            dateTimeTzOffsetMs > moscowTzOffsetMs -> {
                TimeZoneOffset.AheadOfMoscow(dateTimeTzOffsetMs - moscowTzOffsetMs)
            }

            dateTimeTzOffsetMs < moscowTzOffsetMs -> {
                TimeZoneOffset.BehindMoscow(moscowTzOffsetMs - dateTimeTzOffsetMs)
            }

            else -> TimeZoneOffset.SameAsMoscow
        }
    }
}
