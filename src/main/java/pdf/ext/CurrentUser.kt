package pdf.ext

import org.joda.time.DateTime

/**
 * The user's clock: the current moment in the device's time zone.
 */
object CurrentUser {

    fun now(): DateTime = DateTime.now()

    fun get(): DateTime = now()
}
