/*
 * Renders the empty state of a filtered search inside the shared results scaffold. The scaffold's
 * floating slot holds a filter menu whose counter depends on whether a filter is applied. The main
 * slot stacks the quick-filter row above an image block that offers to clear the filters. Every
 * user action is passed straight to the caller's callbacks, and the only state kept here is a
 * remembered no-op sort handler.
 */
package search.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import designsystem.Dimens
import searchresult.FilterFloatingMenu
import app.search.model4.FilterItemUiState
import app.search.model4.QuickFilterItem
import search.R

/** Shown when the applied filters leave no search results: quick filters and an offer to clear the filters. */
@Composable
public fun EmptyFilteredSearchResultsContent(
    quickFilterItem: QuickFilterItem,
    filterState: FilterItemUiState,
    onClearFiltersClick: () -> Unit,
    onFiltersClick: () -> Unit,
    onClickBaggageIncluded: () -> Unit,
    onClearBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    onClearDirectSelected: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold passes its own Modifier into the floating slot, which is forwarded to the menu
    // as contentModifier, while the caller's modifier is applied to the scaffold itself.
    SearchResultsContentScaffold(
        floatingContent = @Composable { contentModifier: Modifier ->
            val isApplied: Boolean = filterState.isFilterApplied
            // Sorting is hidden here, so the sort handler is a no-op lambda; remember keeps the
            // same instance across recompositions instead of creating a new one each time. The
            // counter shows only when filterState reports an applied filter.
            FilterFloatingMenu(
                      showFilterCounter = isApplied,
                      modifier = contentModifier,
                      onFilterClick =  onFiltersClick,
                      onSortClick =  remember { {} },
                      showSort = false
                )
        },
        content =  {
            Column {
                // Each quick filter's select and clear actions go to separate callbacks. Padding
                // is applied only at the top and start.
                quickFilterItemContent(
                    onClickDirectSelected =  onClickDirectSelected,
                    onClearDirectSelected = onClearDirectSelected,
                    onClickBaggageIncluded =  onClickBaggageIncluded,
                    onClearBaggageIncluded = onClearBaggageIncluded,
                    modifier =  Modifier.padding(
                         top = Dimens.paddingVertical,
                         start = Dimens.paddingHorizontal
                    ),
                    item =  quickFilterItem
                )
                // The subtitle string holds the clear-filters prompt, and onClick calls
                // onClearFiltersClick, so tapping this block asks the caller to clear the filters.
                ErrorImageContainer(
                    title = stringResource(
                            R.string.empty_filtered_results_title
                        ),
                    description = stringResource(
                             R.string.empty_filtered_results_subtitle
                        ),
                    imageVector = ImageVector.vectorResource(
                             R.drawable.empty_filtered_results_image
                        ),
                    subtitle = stringResource(
                               R.string.empty_filtered_results_clear_filters
                        ),
                    onClick = onClearFiltersClick
                )
            }
        },
        modifier = modifier
    )
}
