/*
 * Carries preformatted texts for one trip's times, offsets, duration, dates, cities, stations and
 * changes, plus an optional train name and a flag.
 */
package search.ui2

import text.UiText

data class TripUiData(
    val departureArrivalTime: UiText,
    val departureTime: UiText,
    val arrivalTime: UiText,
    val departureOffsetTime: UiText,
    val arrivalOffsetTime: UiText,
    val flightDuration: UiText,
    val departureDateText: String,
    val arrivalDateText: String,
    val departureArrivalCity: UiText,
    val departureStation: UiText,
    val arrivalStation: UiText,
    val changesText: UiText,
    val trainName: UiText?,
    val isOnlyRzd: Boolean,
) {
    /**
     * Compares the formatted date strings, not the underlying dates.
     */
    val isSameDate: Boolean
        get() = departureDateText == arrivalDateText
}
