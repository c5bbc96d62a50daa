package app.trending.components

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.mainscreen.MainScreenEvent
import app.mainscreen.TrendingRouteCard
import app.mainscreen.TrendingRoutesFiltersState

internal suspend fun errorEventCoroutine(
    onEvent: (MainScreenEvent) -> Unit,
    filtersState: TrendingRoutesFiltersState,
    listItems: LazyPagingItems<TrendingRouteCard>,
) {
    // Without a message from the filters state, the list's load error is reported instead.
    val errorMessage = (filtersState as? TrendingRoutesFiltersState.ErrorState)?.errorMessage
        ?: (listItems.loadState.refresh as? LoadState.Error)?.error?.message
    // The message is null when neither source supplies one, and the event is still sent.
    onEvent(MainScreenEvent.ErrorStateEvent(errorMessage))
}
