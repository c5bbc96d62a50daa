package app.time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Places moments in a time zone, so that messages can be grouped by the day they fall on there.
 */
object ZonedDays {
    fun of(dateTime: DateTime, zone: DateTimeZone): Locale = Locale(dateTime.withZone(zone))
}
