/*
 * Draws the search results screen in Compose from the form state and the price chart state,
 * sending user actions out as SerpEvents through onFormEvent. The header row and the chart always
 * show. Below them, the form state's subtype picks the body: loading skeleton, results list,
 * filtered-empty notice or one of two error notices. The only local state is whether the sort
 * sheet is open.
 */
package app.component6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.text.asComposeString
import app.resources3.R
import app.search.filters.FilterEvent
import app.search.filters.FilterUiState
import app.search.model4.BraraRiaListItem
import app.search.model4.BraraRiaState
import app.search.model4.DirectFlightsItem
import app.search.model4.EmptyErrorSearchResultsUiState
import app.search.model4.EmptyFilteredSearchResultsUiState
import app.search.model4.LoadingSearchResultsUiState
import app.search.model4.QuickFilterItem
import app.search.model4.SearchResultItem
import app.search.model4.SearchResultsListUiState
import app.search.model4.SearchScreenState
import app.search.model4.SearchVariantGroupItem
import app.search.model4.UnexpectedErrorSearchResultsUiState
import chart.ChartUiEvent
import chart.PriceChartUiState
import pricechart.ui.PriceChart
import search.components.RzdFeesAboutDescriptionItem
import search.components.RzdTicketBannerItem
import search.components.ShimmerLoadingContent
import search.components.braraRiaItemContent
import search.filter.SortingVariantBottomSheet
import ticket.SearchVariantItemCard

/**
 * The Compose search results screen: the search line with close and price-subscription actions,
 * the price chart, then by the view model's state the loading skeleton, the results list, the
 * empty-after-filters notice or the error notice. Every action goes back as a SerpEvent.
 */
@Composable
fun SearchResultsScreenContent(
    onClose: () -> Unit,
    form: SearchScreenState,
    onFormEvent: (SerpEvent) -> Unit,
    onFilterEvent: (FilterEvent) -> Unit,
    showToast: (() -> Unit) -> Unit,
    priceChartState: PriceChartUiState,
    onPriceChartInteraction: (ChartUiEvent) -> Unit,
    resultsUiState: FilterUiState,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than in the form state, so it survives recomposition but is lost
    // when the composable leaves the composition or the activity is recreated.
    var sortOpen by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.close)) }
            Text(
                text = form.destinationInCityName.asComposeString(),
                modifier = Modifier
                    .weight(1f)
                    .clickable { onFormEvent(SerpEvent.OnSearchLineClick) },
            )
            // NONE hides the action, NO_INTERACTIVE shows it disabled, and any other state makes
            // it tappable.
            if (form.braraRiaState != BraraRiaState.NONE) {
                TextButton(
                    onClick = { onFormEvent(SerpEvent.OnBraraRiaClick) },
                    enabled = form.braraRiaState != BraraRiaState.NO_INTERACTIVE,
                ) {
                    // An active subscription offers to manage it; otherwise the bell offers to subscribe.
                    Text(stringResource(if (form.braraRiaState.isActive) R.string.price_subscription_manage else R.string.braraRiaAction))
                }
            }
        }
        // The chart shows for every form subtype, including loading and errors.
        PriceChart(priceChartState, onPriceChartInteraction)
        // Only the list state shows the filter and sort buttons; each other subtype draws its own
        // body.
        when (form) {
            is LoadingSearchResultsUiState -> ShimmerLoadingContent(isOneWay = form.isOneWayTrip)
            is SearchResultsListUiState -> {
                // Each list shown counts as one results display (the subscription bell is checked again).
                LaunchedEffect(form.searchResultsList) { onFormEvent(SerpEvent.OnSerpDisplayed) }
                Row {
                    // This button only sends OnFiltersClick; nothing here opens a filter screen.
                    TextButton(onClick = { onFormEvent(SerpEvent.OnFiltersClick) }) {
                        Text(stringResource(R.string.filtersTitle))
                    }
                    // SortOpenEvent goes out before the sheet shows, so each opening is reported.
                    TextButton(onClick = { onFormEvent(SortOpenEvent); sortOpen = true }) {
                        Text(stringResource(R.string.sortButtonText))
                    }
                }
                // The sort choice: a picked variant sorts the results and closes the sheet.
                if (sortOpen) {
                    // The sheet shows the current sorting from the form state. Dismissing it
                    // without a pick only closes it and sends no event.
                    SortingVariantBottomSheet(
                        selectedVariant = form.selectedSorting.variant,
                        descending = form.selectedSorting.descending,
                        onVariantSelected = { onFormEvent(SerpEvent.OnSortSelected(it)); sortOpen = false },
                        onDismissRequest = { sortOpen = false },
                        onDragHandle = {},
                    )
                }
                // Items are given no keys, so rows are matched by position when the list changes.
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(form.searchResultsList) { item -> SearchResultRow(item, onFormEvent) }
                }
            }
            is EmptyFilteredSearchResultsUiState -> Column(Modifier.padding(16.dp)) {
                // The quick filter chips stay on the empty screen, so a filter that emptied the
                // results can be lifted here; OnClearFiltersClick clears them all.
                QuickFilters(form.quickFilterItem, onFormEvent)
                Text(stringResource(R.string.empty_filtered_results_title))
                Text(stringResource(R.string.empty_filtered_results_subtitle))
                TextButton(onClick = { onFormEvent(SerpEvent.OnClearFiltersClick) }) {
                    Text(stringResource(R.string.empty_filtered_results_clear_filters))
                }
            }
            is EmptyErrorSearchResultsUiState -> Column(Modifier.padding(16.dp)) {
                // Neither error body sends any event; each shows only a title and a description.
                Text(stringResource(R.string.search_results_empty_error_title))
                Text(stringResource(R.string.search_results_empty_error_description))
            }
            is UnexpectedErrorSearchResultsUiState -> Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.search_results_unexpected_error_title))
                Text(stringResource(R.string.search_results_unexpected_error_description))
            }
        }
    }
}

/**
 * Draws one list item by its type; each clickable kind reports through onFormEvent with what
 * identifies it, for example a variant group sends its groupId.
 */
@Composable
private fun SearchResultRow(item: SearchResultItem, onFormEvent: (SerpEvent) -> Unit) {
    when (item) {
        is SearchVariantGroupItem -> SearchVariantItemCard(
            item = item,
            onActionClick = { onFormEvent(SerpEvent.OnSearchVariantItemClick(item.groupId)) },
        )
        is QuickFilterItem -> QuickFilters(item, onFormEvent)
        is DirectFlightsItem -> Column {
            // One row per direct flight, with the title and its times joined by spaces on the left
            // and the minimum price on the right. For example, title "X" with times 10:00 and
            // 12:30 reads "X 10:00 12:30". A tap sends the whole flight.
            item.directFlights.forEach { flight ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onFormEvent(SerpEvent.OnDirectFlightClick(flight)) },
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(flight.title.asComposeString() + " " + flight.timeRow.joinToString(" "))
                    Text(flight.minPrice)
                }
            }
        }
        BraraRiaListItem -> braraRiaItemContent(onClick = { onFormEvent(SerpEvent.OnBraraRiaItemClick) })
        // Model items and their composables share these names, so the model side is written in
        // full, as is the composable here, to tell them apart.
        app.search.model4.LocalTimeBannerItem -> search.components.LocalTimeBannerItem()
        app.search.model4.RzdTicketBannerItem -> RzdTicketBannerItem()
        app.search.model4.RzdFeesAboutDescriptionItem -> RzdFeesAboutDescriptionItem()
    }
}

/** The direct-only and with-baggage chips; direct-only shows only when the results have direct flights. */
@Composable
private fun QuickFilters(item: QuickFilterItem, onFormEvent: (SerpEvent) -> Unit) {
    // The chips hold no state of their own; they change only when a new QuickFilterItem arrives.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (item.isDirectAvailable) {
            // Each chip sends the opposite of its current state: a selected direct chip sends
            // DirectSelectedClearEvent, an unselected one DirectSelectedSelectEvent.
            FilterChip(
                selected = item.isDirectSelected,
                onClick = {
                    onFormEvent(if (item.isDirectSelected) DirectSelectedClearEvent else DirectSelectedSelectEvent)
                },
                label = { Text(stringResource(R.string.quickFilterDirect)) },
            )
        }
        // Unlike the direct chip, the baggage chip shows for every result set.
        FilterChip(
            selected = item.isBaggageIncluded,
            onClick = {
                onFormEvent(if (item.isBaggageIncluded) BaggageIncludedClearEvent else BaggageIncludedSelectEvent)
            },
            label = { Text(stringResource(R.string.quickFilterBaggage)) },
        )
    }
}
