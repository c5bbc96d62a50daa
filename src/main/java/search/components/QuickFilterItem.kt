/*
 * Shows the two quick filter chips, baggage included and direct flights, in a strip that scrolls
 * sideways. The chip states are built from QuickFilterItem and the two localized labels, then
 * passed to FilterPickers. Taps and close taps come back as a FilterId. Two private helpers route
 * that id to the baggage callback or the direct callback.
 */
package search.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.StringResourceIds
import app.search.filters.FilterId
import app.search.model4.QuickFilterItem
import searchresult.SearchResultPickerState
import searchresult.FilterPickers

@Composable
fun quickFilterItemContent(
    item: QuickFilterItem,
    onClickBaggageIncluded: () -> Unit,
    onClearBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    onClearDirectSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state survives recomposition, so the strip keeps its position when the filter
    // values change.
    val scrollableState = rememberScrollState()
    val baggageLabel = stringResource(StringResourceIds.quickFilterBaggage)
    val directLabel = stringResource(StringResourceIds.quickFilterDirect)
    // Rebuilt when isBaggageIncluded, isDirectSelected, isDirectAvailable or either of the
    // two strings changes.
    val filterQuick = remember(item.isBaggageIncluded, item.isDirectSelected, item.isDirectAvailable, baggageLabel, directLabel) {
        // Each picker state is paired with a mutableStateOf holding its starting selection.
        // Because the map is rebuilt whenever one of the keys changes, those inner states start
        // over from the item's current values. Only the direct chip can be disabled, through
        // isDirectAvailable.
        mapOf(
            SearchResultPickerState(
                filterId = FilterId.BaggageIncluded,
                name = baggageLabel,
                isSelected = item.isBaggageIncluded
            ) to mutableStateOf(item.isBaggageIncluded),
            SearchResultPickerState(
                filterId = FilterId.DirectSelected,
                name = directLabel,
                isSelected = item.isDirectSelected,
                isEnabled = item.isDirectAvailable,
            ) to mutableStateOf(item.isDirectSelected),
        )
    }
    // The horizontal scroll is added to the caller's modifier, so the caller's size and padding
    // apply to the scrolling strip.
    FilterPickers(
        pickerItems = filterQuick,
        onPickerClick = {
            handleQuickFilterSelect(
                onClickBaggageIncluded = onClickBaggageIncluded,
                onClickDirectSelected = onClickDirectSelected,
                filterId = it,
            )
        },
        onPickerCloseClick = {
            handleQuickFilterChange(
                onClearBaggageIncluded = onClearBaggageIncluded,
                onClearDirectSelected = onClearDirectSelected,
                filterId = it,
            )
        },
        modifier = modifier.horizontalScroll(scrollableState),
    )
}

/**
 * Any id other than BaggageIncluded calls the direct callback. A third picker added to the map
 * would trigger onClickDirectSelected unless a new branch is added here.
 */
private fun handleQuickFilterSelect(
    onClickBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    filterId: FilterId,
) {
    if (filterId == FilterId.BaggageIncluded) {
        onClickBaggageIncluded()
    } else {
        onClickDirectSelected()
    }
}

/**
 * Works the same way as handleQuickFilterSelect, but for the close action: BaggageIncluded clears
 * baggage and every other id clears the direct filter.
 */
private fun handleQuickFilterChange(
    onClearBaggageIncluded: () -> Unit,
    onClearDirectSelected: () -> Unit,
    filterId: FilterId,
) {
    if (filterId == FilterId.BaggageIncluded) {
        onClearBaggageIncluded()
    } else {
        onClearDirectSelected()
    }
}
