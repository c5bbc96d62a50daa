/*
 * Builds a RecyclerView adapter delegate that shows DirectFlightSelectorItem rows through a
 * Compose view held in a view binding. The matcher picks the row type, the provider supplies the
 * parent's inflater, inflateBinding creates the binding, and bindItem installs a bind callback
 * that sets the Compose content with the holder and the event dispatcher.
 */
package itinerary.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.results.items.SearchListItem
import itinerary.events.FlightSelectionEvent
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.itinerary.android.databinding.ItineraryItemDirectFlightSelectorBinding

public fun createDirectFlightSelectorDelegate(
    dispatcher: (FlightSelectionEvent) -> Unit,
): AdapterDelegate<List<SearchListItem>> =
    adapterDelegateViewBinding<SearchListItem.DirectFlightSelectorItem, SearchListItem, ItineraryItemDirectFlightSelectorBinding>(
        ::inflateBinding,
        DirectFlightItemMatcher,
        ParentInflaterProvider,
        bindItem(dispatcher),
    )

private fun inflateBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): ItineraryItemDirectFlightSelectorBinding {
    // attachToParent is false because RecyclerView attaches the row view itself.
    return ItineraryItemDirectFlightSelectorBinding.inflate(layoutInflater, root, false)
}

// c registers the callback that runs on every bind with the payloads
private fun bindItem(
    dispatcher: (FlightSelectionEvent) -> Unit,
): AdapterDelegateViewBindingViewHolder<SearchListItem.DirectFlightSelectorItem, ItineraryItemDirectFlightSelectorBinding>.() -> Unit = {
    bind { bindContent(dispatcher, it) }
}

// getBinding() is the view binding of the holder
private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectFlightSelectorItem, ItineraryItemDirectFlightSelectorBinding>.bindContent(
    dispatcher: (FlightSelectionEvent) -> Unit,
    payloads: List<Any>,
) {
    // Each bind replaces the Compose content; the holder itself is passed rather than its item, so
    // the content reads the item from the holder.
    binding.composeView.setContent {
        DirectFlightSelectorContent(
            this,
            dispatcher,
        ).Content()
    }
}
