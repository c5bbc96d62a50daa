/*
 * Renders the selected search filters as a wrapping row of removable chips, followed by a reset
 * button. Each SelectedFilter becomes one TagPicker. Tapping a chip reports the filter's category
 * position, and its secondary action reports the filter id and category. The caller owns the list
 * and supplies an updated one.
 */
package search.filter2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.res.stringResource
import app.common.text.asComposeString
import app.resources3.StringResourceIds
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.SelectedFilter
import app.theme.AppTheme
import designsystem.Spacing
import ui.button.TagPicker
import ui.button.tagSmallButton
import app.icons.IconsOutlined
import app.icons.Reset

/**
 * Padding comes before the background, so the backdrop colour fills only the inset area. with()
 * exposes the finished chain as this, which the FlowRow uses as its modifier.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterChips(
    pickerItems: List<SelectedFilter>,
    onPickerClick: (index: Int) -> Unit,
    onPickerCloseClick: (filterId: FilterId, categoryType: CategoryType) -> Unit,
    onFiltersResetClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(modifier
    .padding(start = Spacing.small, top = Spacing.large, end = Spacing.small)
    .background(color = AppTheme.colors.backgroundPrimary)
    .fillMaxWidth()) {
    FlowRow(
        modifier = this,
        verticalArrangement = Arrangement.Center,
        content = {
            pickerItems.forEach { filter ->
                val label = filter.title.asComposeString()
                // The click callback gets category.positionIndex, not the chip's place in the
                // list, so two chips from the same category report the same value.
                TagPicker(
                    text = label,
                    // A fresh, always-selected state is handed to each chip
                    state = mutableStateOf(true),
                    onClick = { onPickerClick(filter.category.positionIndex) },
                    onSecondAction = { onPickerCloseClick(filter.filterId, filter.category) },
                )
            }
            if (pickerItems.isNotEmpty()) {
                // The reset button is shown only when at least one chip exists. An empty list
                // leaves the row with no children at all.
                tagSmallButton(
                    text = buildAnnotatedString {
                        // buildAnnotatedString is inline, so this composable stringResource call
                        // runs within FilterChips' composition.
                        append(stringResource(StringResourceIds.resetFilters))
                    },
                    modifier = Modifier.padding(Spacing.regular),
                    leftIcon = IconsOutlined.Reset,
                    onClick = onFiltersResetClick,
                )
            }
        }
    )
}
