/*
 * Builds the single-leg trip search form: a directions row for departure and arrival, then a small
 * gap, then the dates row. Both rows read from one TripSearchFormUiState. Every user interaction
 * goes out as a TripSearchAction through the same onTriggerEvent callback, so the caller owns all
 * state changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.trips.TripSearchAction
import app.trips.TripSearchFormUiState
import app.trips.ValidationError
import designsystem.Spacing
import ru.zenvinex.core.main.model.TripIndex

@Composable
fun DirectTripBlock(
    state: TripSearchFormUiState,
    onTriggerEvent: (TripSearchAction) -> Unit,
    isReadOnly: Boolean
) {
    val departureTextState = state.departureText
    val arrivalTextState = state.arrivalText
    val enabled = !isReadOnly
    // A field is flagged only when its own ValidationError is in the state's collection, so any
    // other error leaves these flags false.
    val isDepartureError = state.validationError.contains(ValidationError.DEPARTURE_NOT_VALID)
    val isArrivalError = state.validationError.contains(ValidationError.ARRIVAL_NOT_VALID)
    SearchFormDirectionsBlock(
        fromPlaceText = departureTextState,
        toPlaceText = arrivalTextState,
        showSwitchButton = true,
        isFocused = enabled,
        isFromActive = isDepartureError,
        isToActive = isArrivalError,
        onFromClick = {
            onTriggerEvent(
                TripSearchAction.FromDirectionClick(TripIndex(0))
            )
        },
        onThereClick = {
            onTriggerEvent(
                TripSearchAction.ThereDirectionClick(TripIndex(0))
            )
        },
        onSwitchDirectionsClick = {
            onTriggerEvent(
                TripSearchAction.SwitchDirectionsClick
            )
        }
    )

    Spacer(Modifier.height(Spacing.smallGap))

    // The dates block gets the raw callback and sends its own actions, and the negated read-only
    // flag is passed to it as isSmallWidth.
    SearchFormDatesBlock(
        thereDateText = state.thereDateText,
        backDateText = state.backDateText,
        isSmallWidth = enabled,
        onTriggerEvent = onTriggerEvent
    )
}
