/*
 * Shows filter options in a Material 3 modal bottom sheet whose height and selection mode follow
 * the number of options, and passes onSaveClick unchanged to OptionBottomSheetScreen, which
 * decides what values it is called with.
 */
package app.search.optionsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.text.asComposeString
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.OptionElement
import app.search.filters.OptionState
import app.theme.AppTheme
import androidx.compose.foundation.layout.navigationBarsPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowContent(
    pageState: OptionState,
    onDismissRequest: () -> Unit,
    onSaveClick: (FilterId, CategoryType, List<OptionElement>, String) -> Unit,
) {
    // The flag starts true and is never reassigned here, so the sheet skips the half-expanded
    // state and opens fully.
    val isPartiallyExpanded by remember { mutableStateOf(true) }
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = isPartiallyExpanded
    )

    // Long option lists take the full height, short ones wrap their content
    val isFullScreen = remember(pageState.elements.size) { pageState.elements.size > 7 }

    // The same modifier goes to both the sheet and its content, so the two agree on height.
    val adaptiveModifier =
        if (isFullScreen) Modifier.fillMaxHeight() else Modifier.wrapContentHeight()


    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = adaptiveModifier.navigationBarsPadding(),
        sheetState = bottomSheetState,
        containerColor = AppTheme.colors.background,
    ) {
        OptionBottomSheetScreen(
            title = pageState.title.asComposeString(),
            elements = pageState.elements,
            multiSelect = isFullScreen,
            filterId = pageState.filterId,
            categoryType = pageState.categoryType,
            onSaveClick = onSaveClick,
            modifier = adaptiveModifier.background(AppTheme.colors.background),
            selectAll = pageState.firstElement,
        )
    }

}
