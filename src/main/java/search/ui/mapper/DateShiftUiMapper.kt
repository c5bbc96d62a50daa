/*
 * Builds a bracketed label made of a localized offset label and, when resolveOffset reports a day
 * shift, a signed hour count; mapDateShift only forwards to formatDayShift.
 */
package search.ui.mapper

import app.resources3.StringResourceIds
import app.util4.resolveOffset
import app.util4.TimeOffset
import text.StringResource
import text.UiText
import org.joda.time.DateTime

object DateShiftUiMapper {
    fun mapDateShift(date: DateTime): UiText {
        return formatDayShift(date)
    }

    private fun formatDayShift(date: DateTime): UiText {
        // Ahead and Behind keep a leading space, so an Ahead offset of 3 gives " +3" and the
        // result reads " (label +3) ". Same gives empty text, which leaves " (label) ".
        val timeShiftUiText = when (val dayOffset = resolveOffset(date)) {
            is TimeOffset.Ahead -> StringResource.fromText(text = " +${dayOffset.offsetInHours}")
            is TimeOffset.Behind -> StringResource.fromText(text = " -${dayOffset.offsetInHours}")
            TimeOffset.Same -> StringResource.fromText(text = "")
        }
        val cityText = StringResource.fromId(StringResourceIds.timeOffsetLabel)
        // The format pads both ends with spaces, so callers can put the result straight next to a
        // time.
        return UiText.ofFormat(" (%s%s) ", cityText, timeShiftUiText)
    }


}
