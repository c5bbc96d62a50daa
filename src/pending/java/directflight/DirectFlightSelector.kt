package directflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import designsystem.Dimens
import itinerary.events.FlightSelectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search.model.SearchVariantGroup
import uistate.DirectFlightUiState

@Composable
fun DirectFlightSelector(
    items: List<DirectFlightUiState>,
    onTriggerEvent: (FlightSelectionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Survives recomposition and is cancelled when the selector leaves composition, which also
    // cancels any pending click scroll.
    val coroutineScope = rememberCoroutineScope()
    // One state is shared by the row, the initial scroll and every click handler, so they all move
    // the same list.
    val lazyListState = rememberLazyListState()

    LazyRow(
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(Dimens.smallSpacing),
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        modifier = modifier,
    ) {
        buildRows(
            items = items,
            onTriggerEvent = onTriggerEvent,
            scope = coroutineScope,
            listState = lazyListState,
        )
    }

    // Bring the first selected item into view once, on first composition.
    LaunchedEffect(Unit) {
        // Yields -1 for an empty list or when nothing is selected. Because the effect is keyed on
        // Unit, later selection changes never rerun it.
        val targetIndex = items.indexOfFirst { it.isSelected }

        if (targetIndex != -1) {
            lazyListState.animateScrollToItem(
                index = targetIndex,
            )
        }
    }
}

private fun LazyListScope.buildRows(
    items: List<DirectFlightUiState>,
    onTriggerEvent: (FlightSelectionEvent) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
) {
    val renderer =
        ItemContentRenderer(
            items = items,
            onTriggerEvent = onTriggerEvent,
            scope = scope,
            listState = listState,
        )

    // The content type is always null, so every item shares one type for reuse.
    items(
        count = items.size,
        contentType = ItemKeyFunction(items),
    ) { index ->
        renderer.Render(
            itemScope = this,
            index = index,
        )
    }
}

// Reads the item at the index and reports no content type for it.
private class ItemKeyFunction(
    private val items: List<DirectFlightUiState>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = items[index].let { null }
}

private class ItemContentRenderer(
    private val items: List<DirectFlightUiState>,
    private val onTriggerEvent: (FlightSelectionEvent) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {
    @Composable
    fun Render(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val state = items[index]
        // Keyed on index so a reused slot never keeps a handler that scrolls to an earlier
        // position. State is not a key because the group arrives with the click.
        val handler =
            remember(onTriggerEvent, scope, listState, index) {
                SelectorClickHandler(
                    onTriggerEvent = onTriggerEvent,
                    scope = scope,
                    listState = listState,
                    index = index,
                )
            }

        DirectFlightTimeTab(
            state = state,
            onItemClick = handler,
        )
    }
}

// Reports the chosen group and scrolls the list to the clicked item.
private class SelectorClickHandler(
    private val onTriggerEvent: (FlightSelectionEvent) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
) : Function1<SearchVariantGroup, Unit> {
    override fun invoke(vg: SearchVariantGroup) {
        handleSelection(vg)
    }

    fun handleSelection(vg: SearchVariantGroup) {
        // The event goes out before the scroll starts. scrollToItem suspends, so it runs in the
        // composition scope and jumps without animation.
        onTriggerEvent(FlightSelectionEvent.VariantSelected(vg))

        scope.launch {
            listState.scrollToItem(index = index)
        }
    }
}
