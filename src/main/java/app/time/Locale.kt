package app.time

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * A moment placed in a time zone; its day is the calendar day there.
 */
class Locale(private val dateTime: DateTime) {
    fun day(): LocalDate = dateTime.toLocalDate()
}
