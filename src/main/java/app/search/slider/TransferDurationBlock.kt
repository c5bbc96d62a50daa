/*
 * Renders a two-thumb slider for a transfer-duration filter and holds the dragged range in local
 * state that resets when state.selectedTime changes. Moves whose rounded span is under
 * state.stepSize are dropped. Accepted moves are reported with both bounds through
 * onSliderTimeChange, and the last accepted range goes to transferDurationSliderChange when
 * dragging ends.
 */
package app.search.slider

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.text.R
import app.common.text.asComposeString
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.TransferDurationState
import designsystem.AppSpacing
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange
import ui.button.RangeSliderMedium

@Composable
fun TransferDurationBlock(
    state: TransferDurationState,
    transferDurationSliderChange: (FilterId, CategoryType, ComparableRange<Float>) -> Unit,
    onSliderTimeChange: (FilterId, Float, Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val rangeState = remember(state.selectedTime) { mutableStateOf(state.selectedTime) }
    val value = rangeState.value
    RangeSliderMedium(
        value = value,
        valueRange = state.timeRange,
        steps = state.steps,
        modifier = modifier.padding(horizontal = AppSpacing.spacing16),
        onValueChange = {
            if (it.isStepReached(state.stepSize)) {
                // A rejected move leaves rangeState untouched, so the thumbs stay where they were.
                // For example, rounded bounds of 60 and 75 with a stepSize of 30 give a span of
                // 15, and the move is ignored.
                rangeState.value = it
                onSliderTimeChange(state.filterId, rangeState.value.start, rangeState.value.endInclusive)
            }
        },
        onValueChangeFinished = { transferDurationSliderChange(state.filterId, state.categoryType, rangeState.value) },
        startLabel = stringResource(R.string.duration_from, state.hintStart.asComposeString()),
        endLabel = stringResource(R.string.duration_to, state.hintEnd.asComposeString()),
    )
}
