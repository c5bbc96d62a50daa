/*
 * Shows each filter picker as a TagPicker in one left-aligned row, in the map's iteration order.
 * Each map value is a MutableState<Boolean> handed to the picker as its state. A tap closes a
 * selected picker and opens an unselected one. The picker's second action always closes it.
 */
package searchresult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ui.button.TagPicker

import app.search.filters.FilterId

@Composable
fun FilterPickers(
    pickerItems: Map<SearchResultPickerState, MutableState<Boolean>>,
    onPickerClick: (FilterId) -> Unit,
    onPickerCloseClick: (FilterId) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // enabled is true for any selected item, so a selected picker stays tappable even when its
        // isEnabled is false.
        pickerItems.forEach { (item, isLoading) ->
            TagPicker(
                text = item.getName(),
                enabled = item.isSelected() || item.isEnabled(),
                state = isLoading,
                onClick = { onPickerTap(item, onPickerClick, onPickerCloseClick) },
                onSecondAction = { onPickerClose(onPickerCloseClick, item) }
            )
        }
    }
}

// A selected picker is closed on tap, an unselected one is opened.
private fun onPickerTap(
    item: SearchResultPickerState,
    onSelect: (FilterId) -> Unit,
    onDeselect: (FilterId) -> Unit
) {
    if (item.isSelected()) onDeselect(item.getFilterId())
    else onSelect(item.getFilterId())
}

/**
 * This call does not check selection, so it requests a close even for a picker that is not
 * selected.
 */
private fun onPickerClose(
    onClose: (FilterId) -> Unit, item: SearchResultPickerState
) = onClose.invoke(item.getFilterId())
