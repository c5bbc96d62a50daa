/*
 * Holds one trip's chosen departure, arrival and date, their display texts, and the validation
 * errors found for them.
 */
package app.trips

import app.search.query.DateSelection
import text.UiText
import travel.model.Location

data class TripsUiState(
    val departure: Location?,
    val arrival: Location?,
    val date: DateSelection?,
    val departureText: UiText = UiText.of(),
    val arrivalText: UiText = UiText.of(),
    val dateText: UiText = UiText.of(),
    val validationError: Set<ValidationError> = emptySet(),
)
