/*
 * Compose UI for the direct-flight selector row: Content wraps the list in AppTheme and the nested
 * class draws DirectFlightSelector from the holder's item. Both layers carry the same holder and
 * dispatcher, and events from the selector go straight to the dispatcher supplied by the adapter
 * delegate.
 */
package itinerary.delegates

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.results.items.SearchListItem
import app.theme.AppTheme
import designsystem.AppSpacing
import itinerary.events.FlightSelectionEvent
import directflight.DirectFlightSelector
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zenvinex.itinerary.android.databinding.ItineraryItemDirectFlightSelectorBinding

internal class DirectFlightSelectorContent(
    private val holder: AdapterDelegateViewBindingViewHolder<SearchListItem.DirectFlightSelectorItem, ItineraryItemDirectFlightSelectorBinding>,
    private val dispatcher: (FlightSelectionEvent) -> Unit,
) {

    @Composable
    fun Content() {
        AppTheme {
            DirectFlightSelectorListContent(holder, dispatcher).Content()
        }
    }

    private class DirectFlightSelectorListContent(
        private val holder: AdapterDelegateViewBindingViewHolder<SearchListItem.DirectFlightSelectorItem, ItineraryItemDirectFlightSelectorBinding>,
        private val dispatcher: (FlightSelectionEvent) -> Unit,
    ) {

        // getItem() is the item bound to the holder
        @Composable
        fun Content() {
            // The UI state list is read from holder.item during composition, so it shows whatever
            // item the holder carries at that moment; top and bottom padding come from the shared
            // spacing values.
            DirectFlightSelector(
                items = holder.item.directFlightUiStates,
                onTriggerEvent = dispatcher,
                modifier = Modifier.padding(
                    top = AppSpacing.topSpacing,
                    bottom = AppSpacing.bottomSpacing,
                ),
            )
        }
    }
}
