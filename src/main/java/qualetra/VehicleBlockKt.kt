/*
 * Draws a vertical list of checkboxes, one per vehicle filter parameter, and reports each toggle
 * through onElementChange with the item's filter id and category type. Each checkbox's state
 * starts from the item's selected flag. New items are drawn by NewElementCheckbox, which receives
 * the callback and the state, and the rest by a medium checkbox built here. For those built here,
 * checking sends the item's name and unchecking sends null.
 */
package qualetra

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.text.asComposeString
import text.UiText
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.VehicleParam
import designsystem.Dimens
import ui.button.CheckboxMedium

@Composable
fun VehicleBlock(
    vehicle: List<VehicleParam>,
    onElementChange: (FilterId, CategoryType, UiText?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the column, and each row builds its own padding.
    Column(modifier = modifier) {
        for (item in vehicle) {
            // Recreated whenever the item's checked flag changes
            val checked = remember(item.isSelected) { mutableStateOf(item.isSelected) }
            // New items use NewElementCheckbox with the same state holder. The rest use a
            // plain CheckboxMedium.
            if (item.isNew) {
                NewElementCheckbox(
                    item.name,
                    item.filterId,
                    item.categoryType,
                    onElementChange,
                    Modifier.padding(horizontal = Dimens.sidePadding),
                    checked,
                    item.isEnabled,
                )
            } else {
                // Ordinary rows fill the width, with item spacing at the start, top and end and
                // side padding at the bottom. New rows get only horizontal side padding.
                CheckboxMedium(
                    text = item.name.asComposeString(),
                    modifier = Modifier
                        .padding(
                            start = Dimens.itemSpacing,
                            top = Dimens.itemSpacing,
                            end = Dimens.itemSpacing,
                            bottom = Dimens.sidePadding,
                        )
                        .fillMaxWidth(),
                    state = checked,
                    enabled = item.isEnabled,
                    onStateChange = { isChecked ->
                        if (isChecked) {
                            // The item's name is passed as the selected value, and it is the same
                            // text shown as the checkbox label.
                            onElementChange(item.filterId, item.categoryType, item.name)
                        } else {
                            // Null tells the caller that this element was unchecked.
                            onElementChange(item.filterId, item.categoryType, null)
                        }
                    },
                )
            }
        }
    }
}
