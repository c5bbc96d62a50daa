package itinerary.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.results.items.SearchListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.itinerary.android.databinding.ItineraryItemFlightTypeBinding

fun createFlightTypeDelegate(
    aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
): AdapterDelegate<List<SearchListItem>> {
    // Only SearchListItem.FlightTypeBlock entries satisfy the predicate.
    return adapterDelegateViewBinding<SearchListItem.FlightTypeBlock, SearchListItem, ItineraryItemFlightTypeBinding>(
        ::inflateFlightTypeBinding,
        { item, _, _ -> item is SearchListItem.FlightTypeBlock },
        { LayoutInflater.from(it.context) },
        { bindFlightTypeDelegate(aboutClickListener, this) },
    )
}

private fun inflateFlightTypeBinding(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
): ItineraryItemFlightTypeBinding {
    // attachToParent is false. The parent only supplies layout params, and the view is not added
    // to it here.
    return ItineraryItemFlightTypeBinding.inflate(layoutInflater, parent, false)
}

private fun bindFlightTypeDelegate(
    aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightTypeBlock, ItineraryItemFlightTypeBinding>,
) {
    delegate.bind {
        bindFlightType(
            delegate = delegate,
            aboutClickListener = aboutClickListener,
            payload = it,
        )
    }
}

private fun bindFlightType(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightTypeBlock, ItineraryItemFlightTypeBinding>,
    aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
    payload: List<*>,
) {
    with(delegate.binding) {
        flightTypeBlock.flightType = delegate.item.flightType.key
        // A new adapter instance is created on every bind.
        flightTypeBlock.aboutClickListener = AboutClickListenerAdapter(aboutClickListener)
    }
}

/**
 * Wraps the Kotlin function as SubHeaderBookingBlock.AboutClickListener and passes each click type
 * through unchanged.
 */
private class AboutClickListenerAdapter(
    private val aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
) : SubHeaderBookingBlock.AboutClickListener {
    override fun onAboutClick(aboutClickModel: SubHeaderBookingBlock.AboutClickListener.AboutClickType) {
        aboutClickListener(aboutClickModel)
    }
}
