package itinerary.formatters

import android.content.Context
import app.dialog2.formatDuration

/**
 * Itinerary durations come in minutes; they are shown in the short days/hours/minutes form.
 */
object DurationFormatter {

    fun format(context: Context, durationMinutes: Double): String =
        context.formatDuration(durationMinutes.toInt(), shortenText = true)
}
