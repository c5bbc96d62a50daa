/*
 * Shows a modal bottom sheet where the user picks a minimum and maximum number of days with a
 * range slider and confirms with a button. The public composable owns the sheet state and
 * dismissal and hands the current range and upper bound to a private content composable. The
 * content keeps the slider position as local float state, shows it live in the title, and converts
 * it to an IntRange only when the submit button is pressed. Closing the sheet is left to the
 * caller through onDismissRequest.
 */
package fennorex.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.nortanix.R
import app.search.query.DaysCount
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Spacing
import ui.button.RangeSliderMedium
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectDaysCountBottomSheet(
    daysCount: DaysCount?,
    maxDays: Int,
    onSubmitClick: (IntRange) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept as true, so the sheet skips its partially expanded state and opens fully expanded.
    var isSkipPartiallyExpanded by remember { mutableStateOf(true) }
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = isSkipPartiallyExpanded
    )

    ModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = onDismissRequest,
        containerColor = AppTheme.colors.sheetBackground,
        modifier = modifier
    ) {
        // A null daysCount passes a null range, and the content then starts at the full 1..maxDays
        // span.
        SelectDaysCountBottomSheetContent(
            range = daysCount?.range,
            maxDays = maxDays,
            onSubmitClick = onSubmitClick
        )
    }
}

@Composable
private fun SelectDaysCountBottomSheetContent(
    range: IntRange?,
    maxDays: Int,
    onSubmitClick: (IntRange) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both ends fall back separately: a null range starts at 1f..maxDays, and a range of 3..7
    // starts at 3f..7f. The state is remembered without a key, so a new range passed after the
    // first composition does not move the slider.
    var sliderState by remember {
        mutableStateOf(
            (range?.first?.toFloat() ?: 1f)..(range?.last?.toFloat() ?: maxDays.toFloat())
        )
    }

    Column(
        modifier = modifier
            .padding(horizontal = Spacing.horizontalPadding)
    ) {
        // The title shows the ends as whole numbers, recomposing on every slider change, such as
        // "… 2 — 10".
        Text(
            text = stringResource(R.string.select_days_count_title) + " ${sliderState.start.toInt()} — ${sliderState.endInclusive.toInt()}",
            style = AppTextStyles.mobileHeadlineH2Default,
            color = AppTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(Spacing.titleBottomSpacing))
        Text(
            text = stringResource(R.string.select_days_count_description),
            style = AppTextStyles.mobileTextMediumNormal,
            color = AppTheme.colors.textSecondary,
        )
        // The bounds always span 1 to maxDays, and the edge labels show those same two values.
        RangeSliderMedium(
            value = sliderState,
            onValueChange = {
                sliderState = it
            },
            valueRange = 1f..maxDays.toFloat(),
            startLabel = "1",
            endLabel = "$maxDays"
        )
        Spacer(modifier = Modifier.height(Spacing.sectionSpacing))
        buttonDefaultPrimaryMedium(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.sectionSpacing),
            text = AnnotatedString(stringResource(R.string.select_days_count_submit)),
            onClick = {
                onSubmitClick(
                    IntRange(
                        sliderState.start.toInt(),
                        sliderState.endInclusive.toInt()
                    )
                )
            }
        )
    }
}
