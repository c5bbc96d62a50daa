/*
 * Shows a modal bottom sheet that lists every sorting variant as a tappable row and marks the
 * current one with a highlight and a check icon. The caller owns the state: selectedVariant and
 * descending pass down through the content composable to each row. Each row's label comes from
 * getVariantTitle. A tap only reports its variant through onVariantSelected; nothing here changes
 * the selection or closes the sheet. So the highlight moves only once the caller recomposes with a
 * new selectedVariant, and dismissal goes through onDismissRequest.
 */
package search.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import designsystem.AppTextStyles
import designsystem.Spacing
import app.icons.IconsOutlined
import app.icons.CheckOutlined16
import app.resources.R
import app.search.filter3.Sorting
import app.theme.AppTheme
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SortingVariantBottomSheet(
    selectedVariant: Sorting.SortingVariant,
    descending: Boolean,
    onVariantSelected: (Sorting.SortingVariant) -> Unit,
    onDismissRequest: () -> Unit,
    onDragHandle: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // isOpen is never reassigned, so skipPartiallyExpanded is always true. The sheet therefore
    // opens straight to full height instead of stopping halfway.
    val isOpen by remember { mutableStateOf(true) }
    
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = isOpen),
        containerColor = AppTheme.colors.surface,
        dragHandle = onDragHandle
    ) {
        // navigationBarsPadding keeps the last rows above the system navigation bar inside the
        // sheet.
        SortingVariantBottomSheetContent(
            selectedVariant = selectedVariant,
            descending = descending,
            onVariantSelected = onVariantSelected,
            modifier = Modifier.navigationBarsPadding()
        )
    }
}

@Composable
private fun SortingVariantBottomSheetContent(
    selectedVariant: Sorting.SortingVariant,
    descending: Boolean,
    onVariantSelected: (Sorting.SortingVariant) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.sorting_title),
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileHeadlineH1Default,
            modifier = Modifier
                .padding(horizontal = Spacing.contentPadding)
        )
        
        Spacer(
            modifier = Modifier
                .height(Spacing.contentPadding)
        )

        // Rows follow the enum's declaration order, so reordering Sorting.SortingVariant reorders
        // the list.
        Sorting.SortingVariant.entries.forEach { variant ->
            val title = getVariantTitle(variant, descending)
            // Equality against a single selectedVariant means at most one row is highlighted.
            val isSelected = variant == selectedVariant
            
            // The clickable is added before SortingVariantItem adds its fill, background and
            // padding, so the whole padded row area responds to taps.
            SortingVariantItem(
                text = title,
                isSelected = isSelected,
                modifier = Modifier
                    .clickable { onVariantSelected(variant) }
            )
        }
    }
}

/**
 * Draws one full-width row with the label on the left and, only when selected, a check icon pushed
 * to the right by SpaceBetween.
 */
@Composable
fun SortingVariantItem(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .fillMaxWidth()
            .let {
                // The background is applied before the padding, so the highlight also covers the
                // padded margins rather than only the text area.
                if (isSelected) {
                    it.background(color = AppTheme.colors.backgroundSelected)
                } else {
                    it
                }
            }
            .padding(horizontal = Spacing.contentPadding, vertical = Spacing.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTextStyles.mobileTextMediumNormal
        )
        
        if (isSelected) {
            Icon(
                imageVector = IconsOutlined.CheckOutlined16,
                contentDescription = null,
                tint = AppTheme.colors.iconAccent,
                modifier = Modifier
                    .padding(start = Spacing.iconPadding)
            )
        }
    }
}

/**
 * This is composable because stringResource reads the current resources, so it can only be called
 * during composition.
 */
@Composable
private fun getVariantTitle(variant: Sorting.SortingVariant, descending: Boolean): String {
    // The when must cover every enum entry, so adding a variant without a string here fails to
    // compile.
    val titleRes = when (variant) {
        Sorting.SortingVariant.PRICE -> R.string.sorting_by_price
        Sorting.SortingVariant.DEPARTURE_TIME -> R.string.sorting_by_departure_time
        Sorting.SortingVariant.ARRIVAL_TIME -> R.string.sorting_by_arrival_time
        Sorting.SortingVariant.TRAVEL_TIME -> R.string.sorting_by_travel_time
        Sorting.SortingVariant.TRANSFERS_COUNT -> R.string.sorting_by_transfers_count
        // Only the carrier name label depends on descending. For example, CARRIER_NAME with
        // descending true uses sorting_by_carrier_name_descending, while every other variant keeps
        // the same label in both directions.
        Sorting.SortingVariant.CARRIER_NAME -> if (descending) R.string.sorting_by_carrier_name_descending else R.string.sorting_by_carrier_name
    }
    // Capitalize the first letter of the resource text
    return stringResource(titleRes)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
