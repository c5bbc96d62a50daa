/*
 * Builds UiText titles for an integer range. One path renders both ends as zero-padded hours and
 * minutes, or returns an all-day label for exactly 0..48. The other passes both ends through the
 * context's duration formatter. String resource templates join the pieces, so wording and order
 * live in resources, not here.
 */
package search.ui

import android.content.Context
import app.dialog2.formatDuration
import app.resources3.StringResourceIds
import text.StringResource
import text.UiText
import app.util4.toMinute
import java.util.Locale

internal object TimeRangeFormatter {

    fun timeRangeTitle(range: IntRange): UiText {
        return buildTimeRangeTitle(range)
    }

    fun localizedTimeRangeTitle(range: IntRange, context: Context): UiText {
        return buildLocalizedTimeRangeTitle(range, context)
    }

    private fun buildTimeRangeTitle(timeRange: IntRange): UiText {
        // Both ends are converted before the branch, so this also runs when the all-day label is
        // chosen.
        val first = timeRange.first.toMinute().toHourAndMinute()
        val last = timeRange.last.toMinute().toHourAndMinute()
        return when {
            timeRange.first == 0 && timeRange.last == 48 -> {
                UiText.resource(StringResourceIds.allDayLabel)
            }

            else -> {
                UiText.resource(
                    StringResourceIds.timeRangeLabel,
                    StringResource.text(formatHourMinute(first)),
                    StringResource.text(formatHourMinute(last))
                )
            }
        }
    }

    private fun buildLocalizedTimeRangeTitle(range: IntRange, context: Context): UiText {
        return UiText.resource(
            StringResourceIds.durationRangeLabel,
            StringResource.text(context.formatDuration(range.first, true)),
            StringResource.text(context.formatDuration(range.last, true))
        )
    }

    private fun Int.toHourAndMinute(): Pair<Int, Int> {
        // Example: 125 gives hours 2 and minutes 5, shown as "02:05"; a negative input keeps its
        // sign in both parts under Kotlin's truncating division and remainder.
        val hours = this / 60
        val minutes = this % 60
        return Pair(hours, minutes)
    }

    private fun formatHourMinute(pair: Pair<Int, Int>): String {
        // Uses the default locale, so the digit characters follow the device's locale.
        return String.format(Locale.getDefault(), "%02d:%02d", pair.first, pair.second)
    }
}
