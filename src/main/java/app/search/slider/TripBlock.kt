/*
 * Renders a titled pair of range sliders, with departure above arrival, each backed by its own
 * local range state that resets when its incoming selectedTime changes. A drag updates only that
 * local state, and only once isStepReached accepts the range for that slider's stepSize. The
 * caller hears about a slider only when its drag finishes, through tripSliderChange with the
 * category, the range and the matching TripSliderState. The labels are rebuilt from the live local
 * range on each recomposition, so they follow the thumbs during a drag.
 */
package app.search.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common.text.asComposeString
import app.resources3.R
import app.resources3.TimeRounding
import app.resources3.formatTimeSpan
import app.resources3.roundMinutes
import app.search.filters.CategoryType
import app.search.filters.TripSliderState
import app.search.filters.TripState
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTextStyles
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange
import ui.button.RangeSliderMedium

@Composable
fun TripBlock(
    state: TripState,
    tripSliderChange: (CategoryType, ComparableRange<Float>, TripSliderState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val rangeArrivalState = remember(state.arrival.selectedTime) { mutableStateOf(state.arrival.selectedTime) }
    val rangeDepartureState = remember(state.departure.selectedTime) { mutableStateOf(state.departure.selectedTime) }
    // The context is needed because formatTimeSpan is called on it to build every thumb label.
    val context = LocalContext.current

    // Nothing is sent to the caller during a drag; only the local departure range changes.
    fun onDepartureRangeChanged(it: ComparableRange<Float>) {
        if (it.isStepReached(state.departure.stepSize)) {
            rangeDepartureState.value = it
        }
    }

    fun onDepartureRangeFinished() {
        // Sends the last accepted range rather than the raw final drag position, since rejected
        // moves never reach rangeDepartureState.
        tripSliderChange(state.categoryType, rangeDepartureState.value, state.departure)
    }

    fun onArrivalRangeChanged(it: ComparableRange<Float>) {
        // This follows the same rule as departure but checks against arrival.stepSize, so the two
        // sliders can enforce different minimum spans.
        if (it.isStepReached(state.arrival.stepSize)) {
            rangeArrivalState.value = it
        }
    }

    fun onArrivalRangeFinished() {
        tripSliderChange(state.categoryType, rangeArrivalState.value, state.arrival)
    }

    // The passed modifier is applied to the title and to each slider rather than to the Column,
    // which uses a bare Modifier.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = modifier.padding(AppSpacing.spacing16),
            text = state.title.asComposeString(),
            style = AppTextStyles.mobileHeadlineH4Default,
            color = AppTheme.colors.textPrimary,
        )
        // Only this departure start label is formatted with showDay = true; the other three labels
        // omit the day. Each label passes its own bound first, followed by the opposite bound.
        RangeSliderMedium(
            value = rangeDepartureState.value,
            valueRange = state.departure.timeRange,
            steps = state.departure.steps,
            modifier = modifier
                .padding(start = AppSpacing.spacing16, end = AppSpacing.spacing16, bottom = AppSpacing.spacing16),
            onValueChange = { onDepartureRangeChanged(it) },
            onValueChangeFinished = { onDepartureRangeFinished() },
            label = stringResource(R.string.trip_departure_label),
            startLabel = context.formatTimeSpan(
                state.departure.startDate,
                rangeDepartureState.value.start,
                rangeDepartureState.value.endInclusive,
                R.string.slider_time_from,
                showDay = true,
            ),
            endLabel = context.formatTimeSpan(
                state.departure.startDate,
                rangeDepartureState.value.endInclusive,
                rangeDepartureState.value.start,
                R.string.slider_time_to,
                showDay = false,
            ),
        )
        RangeSliderMedium(
            value = rangeArrivalState.value,
            valueRange = state.arrival.timeRange,
            steps = state.arrival.steps,
            modifier = modifier.padding(horizontal = AppSpacing.spacing16),
            onValueChange = { onArrivalRangeChanged(it) },
            onValueChangeFinished = { onArrivalRangeFinished() },
            label = stringResource(R.string.trip_arrival_label),
            startLabel = context.formatTimeSpan(
                state.arrival.startDate,
                rangeArrivalState.value.start,
                rangeArrivalState.value.endInclusive,
                R.string.slider_time_from,
                showDay = false,
            ),
            endLabel = context.formatTimeSpan(
                state.arrival.startDate,
                rangeArrivalState.value.endInclusive,
                rangeArrivalState.value.start,
                R.string.slider_time_to,
                showDay = false,
            ),
        )
    }
}

/** Whether the rounded span between the range bounds is at least [minStep]. */
fun ComparableRange<Float>.isStepReached(minStep: Float): Boolean {
    // Both bounds are rounded with TimeRounding.Nearest before subtracting, so the comparison uses
    // rounded minutes rather than the raw float positions.
    val endRound = endInclusive.roundMinutes(TimeRounding.Nearest)
    val startRound = start.roundMinutes(TimeRounding.Nearest)
    // The check is inclusive. Rounded bounds of 60 and 90 with a minStep of 30 give exactly 30 and
    // pass, while rounded bounds of 60 and 85 give 25 and fail.
    return (endRound - startRound) >= minStep
}
