/*
 * Renders one TripBlock per trip of a composite search form, followed by an add-trip button when
 * the state allows it, and turns each click into a TripSearchAction tagged with that trip's
 * TripIndex. During layout it records the on-screen vertical position of the trip named by the
 * state's validation scroll index, and an effect hands that position to the caller's scrollTo.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.trips.CompositeTripSearchFormState
import app.trips.TripSearchAction
import ui.button.secondaryMediumButton
import designsystem.Spacing
import app.icons.AddCircleOutlined24
import app.icons.IconsOutlined
import ru.zenvinex.core.main.model.TripIndex
import searchform.R

@Composable
fun CompositeTripBlock(
    state: CompositeTripSearchFormState,
    onTriggerEvent: (TripSearchAction) -> Unit,
    scrollTo: (Int) -> Unit,
    isReadOnly: Boolean,
) {
    // Kept across recompositions so the position captured during layout is still there when the
    // effect below reads it; 0 until a matching trip has been positioned.
    val scrollOffset = remember { mutableIntStateOf(0) }

    Column(verticalArrangement = Arrangement.spacedBy(Spacing.sectionSpacing)) {
        state.trips.forEachIndexed { index, tripState ->
            val tripIndex = TripIndex(index)
            TripBlock(
                state = tripState,
                isReadOnly = isReadOnly,
                onFromClick = { onTriggerEvent(TripSearchAction.FromDirectionClick(tripIndex)) },
                onThereClick = { onTriggerEvent(TripSearchAction.ThereDirectionClick(tripIndex)) },
                onDateClick = { onTriggerEvent(TripSearchAction.DateClick(tripIndex)) },
                onRemoveClick = { onTriggerEvent(TripSearchAction.RemoveTripClick(tripIndex)) },
                // Remembers the vertical position of the trip that has to be scrolled to
                modifier = Modifier.onGloballyPositioned {
                    // A scroll index of -1, checked in the effect below, means no trip needs
                    // scrolling to, so no row matches then.
                    if (state.validationErrorScrollIndex == index) {
                        // Root-relative y in pixels, truncated; for example 412.7 becomes 412.
                        scrollOffset.intValue = it.positionInRoot().y.toInt()
                    }
                }
            )
        }

        // The add button is left out entirely, rather than disabled, when canAddTrip() returns
        // false.
        if (state.canAddTrip()) {
            secondaryMediumButton(
                text = AnnotatedString(stringResource(R.string.add_trip)),
                leftIcon = IconsOutlined.AddCircleOutlined24,
                onClick = { onTriggerEvent(TripSearchAction.AddNewTripClick) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    // Keyed on the whole state, so it runs again whenever a state that is not equal to the
    // previous one arrives.
    LaunchedEffect(state) {
        // Scrolls only when a scroll index is set, using whatever offset was last recorded.
        if (state.validationErrorScrollIndex != -1) {
            scrollTo(scrollOffset.intValue)
        }
    }
}
