package app.time

import org.joda.time.DateTimeZone

/**
 * The time zones that dates are shown in.
 */
object TimeZones {
    /** The device's time zone. */
    fun current(): DateTimeZone = DateTimeZone.getDefault()
}
