/*
 * Renders the search results screen as a scrollable list of mixed rows with a floating filter and
 * sort menu laid over it. The public entry point hands both parts to a scaffold, and the list part
 * creates the LazyColumn and fills it through a LazyListScope builder. Every click callback is
 * passed down unchanged to the row it belongs to, so the caller decides what each tap does. The
 * same LazyListState drives the list and is also used by the direct-flights block to scroll back
 * to itself. Each row is chosen by the type of its SearchResultItem.
 */
package search.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.model4.DirectFlightsItem
import app.search.model4.FilterItemUiState
import app.search.model4.LocalTimeBannerItem
import app.search.model4.BraraRiaListItem
import app.search.model4.QuickFilterItem
import app.search.model4.RzdFeesAboutDescriptionItem
import app.search.model4.RzdTicketBannerItem
import app.search.model4.SearchResultItem
import app.search.model4.SearchVariantGroupItem
import app.ui.directflight.DirectFlightBlock
import searchresult.FilterFloatingMenu
import ticket.SearchVariantItemCard
import app.search.model4.DirectFlightUiData
import app.component6.ResultsBlockEvent
import designsystem.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList as SectionList

/**
 * The outer modifier is applied to the scaffold as a whole. The list inside it always uses its
 * default modifier.
 */
@Composable
internal fun SearchResultsContent(
    searchResultsList: SectionList<SearchResultItem>,
    filterState: FilterItemUiState,
    listState: LazyListState,
    onBraraRiaClick: () -> Unit,
    onDirectFlightItemClick: (DirectFlightUiData) -> Unit,
    onDirectFlightAnalyticsEvent: (ResultsBlockEvent) -> Unit,
    onSearchVariantCardClick: (String) -> Unit,
    onClickBaggageIncluded: () -> Unit,
    onClearBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    onClearDirectSelected: () -> Unit,
    onFiltersClick: () -> Unit,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scaffold supplies its own modifier for the floating slot, and the menu shows its counter
    // only while filterState.isFilterApplied is true.
    SearchResultsContentScaffold(
        floatingContent = { innerModifier ->
            FilterFloatingMenu(
                showFilterCounter = filterState.isFilterApplied,
                onFilterClick = onFiltersClick,
                onSortClick = onSortClick,
                modifier = innerModifier
            )
        },
        content = {
            SearchResultsList(
                searchResultsList = searchResultsList,
                onBraraRiaClick = onBraraRiaClick,
                onDirectFlightItemClick = onDirectFlightItemClick,
                onDirectFlightAnalyticsEvent = onDirectFlightAnalyticsEvent,
                onSearchVariantCardClick = onSearchVariantCardClick,
                onClickBaggageIncluded = onClickBaggageIncluded,
                onClearBaggageIncluded = onClearBaggageIncluded,
                onClickDirectSelected = onClickDirectSelected,
                onClearDirectSelected = onClearDirectSelected,
                listState = listState
            )
        },
        modifier = modifier
    )
}

/**
 * Owns the coroutine scope and the list layout, then delegates the rows to
 * buildSearchResultsLazyColumn.
 */
@Composable
private fun SearchResultsList(
    searchResultsList: SectionList<SearchResultItem>,
    onBraraRiaClick: () -> Unit,
    onDirectFlightItemClick: (DirectFlightUiData) -> Unit,
    onDirectFlightAnalyticsEvent: (ResultsBlockEvent) -> Unit,
    onSearchVariantCardClick: (String) -> Unit,
    onClickBaggageIncluded: () -> Unit,
    onClearBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    onClearDirectSelected: () -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // The scope is created here because the row builder is a LazyListScope extension rather than a
    // composable. Scroll animations launched from row callbacks run in it and are cancelled when
    // this list leaves the composition.
    val scope = rememberCoroutineScope()

    // The list has no horizontal content padding because each row adds its own. Dimens.padding is
    // applied above the first row and below the last, and Dimens.spacing separates neighbouring
    // rows.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = Dimens.padding
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        buildSearchResultsLazyColumn(
            searchResultsList = searchResultsList,
            onBraraRiaClick = onBraraRiaClick,
            onClickBaggageIncluded = onClickBaggageIncluded,
            onClearBaggageIncluded = onClearBaggageIncluded,
            onClickDirectSelected = onClickDirectSelected,
            onClearDirectSelected = onClearDirectSelected,
            onDirectFlightItemClick = onDirectFlightItemClick,
            onDirectFlightAnalyticsEvent = onDirectFlightAnalyticsEvent,
            scope = scope,
            listState = listState,
            onSearchVariantCardClick = onSearchVariantCardClick
        )
    }
}

/**
 * Emits one lazy item per entry in searchResultsList, keeping the list order. Each row is chosen
 * by matching on the entry's type.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildSearchResultsLazyColumn(
    searchResultsList: SectionList<SearchResultItem>,
    onBraraRiaClick: () -> Unit,
    onClickBaggageIncluded: () -> Unit,
    onClearBaggageIncluded: () -> Unit,
    onClickDirectSelected: () -> Unit,
    onClearDirectSelected: () -> Unit,
    onDirectFlightItemClick: (DirectFlightUiData) -> Unit,
    onDirectFlightAnalyticsEvent: (ResultsBlockEvent) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    onSearchVariantCardClick: (String) -> Unit
) {
    // Every lambda reads the entry again by index, so the count and the indices must come from the
    // same list instance.
    items(
        count = searchResultsList.size,
        key = { index ->
            val item = searchResultsList[index]
            if (item is SearchVariantGroupItem) {
                // Keying each variant group by its groupId lets it keep its identity when the list
                // reorders, which animateItemPlacement relies on. LazyColumn requires keys to be
                // unique, so groupIds must be distinct from one another.
                item.groupId
            } else {
                // Every other row is keyed by its class name, for example "LocalTimeBannerItem".
                // As a result, each of these row types can appear at most once in the list.
                item::class.java.simpleName
            }
        },
        contentType = { index -> searchResultsList[index] }
    ) { index ->
        when (val item = searchResultsList[index]) {
            // These four types are matched by equality rather than with is, so each is a single
            // instance. The fully qualified call renders the composable of the same name in this
            // package, not the model object. This banner is padded on the start and end, with
            // spacing above and smaller padding below.
            LocalTimeBannerItem -> search.components.LocalTimeBannerItem(
                modifier = Modifier.padding(
                    start = Dimens.padding,
                    top = Dimens.spacing,
                    end = Dimens.padding,
                    bottom = Dimens.paddingSmall
                )
            )
            // Only horizontal padding is added here, so this banner's vertical gaps come from the
            // list's item spacing.
            RzdTicketBannerItem -> search.components.RzdTicketBannerItem(modifier = Modifier.padding(horizontal = Dimens.padding))
            // This row gets no padding and fills the list's full width.
            RzdFeesAboutDescriptionItem -> search.components.RzdFeesAboutDescriptionItem()
            // The direct-flights block below receives a callback that launches
            // animateScrollToItem(index). If the block sits at index 3, the list scrolls until
            // item 3 is at the top. Each variant card passes its own groupId to
            // onSearchVariantCardClick.
            BraraRiaListItem -> braraRiaItemContent(
                onClick = onBraraRiaClick,
                modifier = Modifier.padding(horizontal = Dimens.padding)
            )
            is QuickFilterItem -> quickFilterItemContent(
                item = item,
                onClickBaggageIncluded = onClickBaggageIncluded,
                onClearBaggageIncluded = onClearBaggageIncluded,
                onClickDirectSelected = onClickDirectSelected,
                onClearDirectSelected = onClearDirectSelected,
                modifier = Modifier.padding(start = Dimens.paddingLarge)
            )
            is DirectFlightsItem -> DirectFlightBlock(
                item = item,
                onItemClick = onDirectFlightItemClick,
                onAnalyticsEvent = onDirectFlightAnalyticsEvent,
                scrollToTopOfBlock = { scope.launch { listState.animateScrollToItem(index) } },
                modifier = Modifier.padding(horizontal = Dimens.padding)
            )
            is SearchVariantGroupItem -> SearchVariantItemCard(
                item = item,
                onActionClick = { onSearchVariantCardClick(item.groupId) },
                modifier = Modifier
                    .animateItemPlacement()
                    .padding(horizontal = Dimens.padding)
            )
        }
    }
}
