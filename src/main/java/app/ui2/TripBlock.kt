/*
 * Lays out one trip of a composite search as a from/to directions block above a date block, and
 * passes the four click callbacks straight through. Each field's error highlight comes from
 * whether its ValidationError value is present in the trip's validationError collection, while
 * isReadOnly controls the focused and active look.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.text.asComposeString
import app.trips.TripsUiState
import app.trips.ValidationError
import designsystem.Spacing

@Composable
fun TripBlock(
    state: TripsUiState,
    isReadOnly: Boolean,
    onFromClick: () -> Unit,
    onThereClick: () -> Unit,
    onDateClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The switch button is hidden and its handler does nothing, so departure and arrival
        // cannot be swapped here.
        SearchFormDirectionsBlock(
            fromPlaceText = state.departureText,
            toPlaceText = state.arrivalText,
            showSwitchButton = false,
            isFocused = !isReadOnly,
            isFromActive = ValidationError.DEPARTURE_NOT_VALID in state.validationError,
            isToActive = ValidationError.ARRIVAL_NOT_VALID in state.validationError,
            onFromClick = onFromClick,
            onThereClick = onThereClick,
            onSwitchDirectionsClick = {}
        )

        Spacer(modifier = Modifier.height(Spacing.itemSpacing))

        // The date text is converted with asComposeString before display, and this block also
        // carries the trip's remove action.
        TripDateBlock(
            dateText = state.dateText.asComposeString(),
            isActive = !isReadOnly,
            isError = ValidationError.DATE_NOT_VALID in state.validationError,
            onDateClick = onDateClick,
            onRemoveClick = onRemoveClick,
        )
    }
}
