/*
 * Shows the filter screen inside a Material3 modal bottom sheet and passes every filter callback
 * to FilterScreen unchanged. The dismiss callback and the drag handle go to the sheet itself,
 * while the caller's modifier styles only the inner screen.
 */
package search.filter

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.search.filters.FilterEvent
import app.search.filters.FilterScreen
import app.search.filters.FilterUiState
import app.theme.AppTheme
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterVariantBottomSheet(
    filterState: FilterUiState,
    onDismissRequest: () -> Unit,
    onFiltersConfirm: () -> Unit,
    onFiltersReset: () -> Unit,
    onDragHandle: @Composable () -> Unit,
    onFilterTriggerEvent: (FilterEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val isVisible = remember { mutableStateOf(true) }
    // The first argument is skipPartiallyExpanded, and the remembered value is true, so the sheet
    // opens fully expanded instead of stopping halfway.
    val sheetState = rememberModalBottomSheetState(
        isVisible.isVisible()
    )

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.navigationBarsPadding(),
        sheetState = sheetState,
        containerColor = AppTheme.colors.background(),
        dragHandle = onDragHandle
    ) {

        // The caller's modifier is applied here rather than to the sheet, and the background color
        // is added after it.
        FilterScreen(
            state = filterState,
            onTriggerEvent = onFilterTriggerEvent,
            onFiltersConfirm = onFiltersConfirm,
            onFiltersReset = onFiltersReset,
            modifier = modifier.background(AppTheme.colors.background())
        )
    }
}

private fun MutableState<Boolean>.isVisible(): Boolean = value
