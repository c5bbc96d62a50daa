package app.search.model4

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
     * Compares formatted strings, not parsed dates; recomputed on each read and excluded from
     * equals.
     */
    val isSameDateText: Boolean
        get() = departureDateText == arrivalDateText
}
