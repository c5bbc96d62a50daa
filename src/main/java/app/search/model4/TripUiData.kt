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

    // The search variant card (ticket.SearchVariantItemCard) reads the trip under these names. A
    // train trip shows its times with their day shifts and its two stations; any other trip the
    // time range and the city pair. The arrival date is accented when it differs from the
    // departure date.
    fun isRoundTrip(): Boolean = isOnlyRzd
    val title: UiText get() = departureArrivalTime
    val departureTitle: UiText get() = departureTime
    val departureSubtitle: UiText get() = departureOffsetTime
    val returnTitle: UiText get() = arrivalTime
    val returnSubtitle: UiText get() = arrivalOffsetTime
    val endTitle: UiText get() = flightDuration
    val origin: String get() = departureDateText
    val destination: String get() = arrivalDateText
    val isDestinationPlain: Boolean get() = isSameDateText
    val summary: UiText get() = changesText
    val summaryExtra: UiText? = trainName
    val details: UiText get() = departureArrivalCity
    val departureDetails: UiText get() = departureStation
    val returnDetails: UiText get() = arrivalStation
}
