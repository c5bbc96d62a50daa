/*
 * Renders a single-value time slider for a one-way travel filter and keeps the dragged value in
 * local Compose state. Every move is reported through onSliderTimeChange with a null second value.
 * The final value goes to onOneWayTravelSliderChange once dragging finishes.
 */
package app.search.slider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.text.asComposeString
import app.resources3.R
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.OneWayTimeState
import designsystem.AppSpacing
import ui.button.SliderMedium

@Composable
fun OneWayTravelTimeBlock(
    state: OneWayTimeState,
    onOneWayTravelSliderChange: (FilterId, CategoryType, Float) -> Unit,
    onSliderTimeChange: (FilterId, Float, Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on state.selectedTime, so a new value from the caller discards the local
    // drag position and restarts from it. Between such changes, the local value survives
    // recomposition.
    val sliderState = remember(state.selectedTime) { mutableFloatStateOf(state.selectedTime) }
    SliderMedium(
        value = sliderState.floatValue,
        onValueChange = {
            sliderState.floatValue = it
            onSliderTimeChange(state.filterId, sliderState.floatValue, null)
        },
        valueRange = state.timeRange,
        steps = state.steps,
        modifier = modifier.padding(horizontal = AppSpacing.spacing16),
        onValueChangeFinished = { onOneWayTravelSliderChange(state.filterId, state.categoryType, sliderState.floatValue) },
        contentDescription = stringResource(R.string.slider_time_to, state.hint.asComposeString()),
    )
}
