/*
 * Builds a bracketed UI label for an instant from its hour offset against Moscow time. The instant
 * is converted to a Joda date-time and classified as ahead of, behind or the same as Moscow, and
 * the result is formatted as signed hours.
 */
package app.search.mapping2

import app.resources.TextColor
import text.StringResource
import text.UiText
import kotlinx.datetime.Instant

fun formatDayOffset(date: Instant): UiText {
    return buildDayOffsetText(date)
}

private fun buildDayOffsetText(date: Instant): UiText {
    val moscowOffset =
        MoscowOffsetCalculator.compareToMoscow(
            DateTimeConverter
                .toJodaDateTime(
                    date
                )
        )

    // Each non-empty branch keeps a leading space, so AheadOfMoscow with offsetInHours 3 gives "
    // +3", while SameAsMoscow gives an empty string.
    val offsetText: StringResource =
        when (moscowOffset) {
            is TimeZoneOffset.AheadOfMoscow ->
                StringResource.fromString(" +${moscowOffset.offsetInHours}")

            is TimeZoneOffset.BehindMoscow ->
                StringResource.fromString(
                    " -${
                        moscowOffset
                            .offsetInHours
                    }"
                )

            TimeZoneOffset.SameAsMoscow ->
                StringResource.fromString("")

        }

    // The first placeholder is filled from the TextColor.secondary resource and the second with
    // the offset text.
    return UiText.fromFormat(
        " (%s%s) ",
        StringResource.fromResource(TextColor.secondary),
        offsetText
    )
}
