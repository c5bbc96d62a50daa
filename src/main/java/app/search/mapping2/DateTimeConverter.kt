/*
 * Converts a kotlinx Instant to a Joda DateTime through the system default zone's local time.
 */
package app.search.mapping2

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.joda.time.DateTime

object DateTimeConverter {
    fun toJodaDateTime(dateTime: Instant): DateTime {
        return DateTime.parse(dateTime.toLocalDateTime(TimeZone.currentSystemDefault()).toString())
    }
}
