/*
 * Builds the adapter delegate for a direction header row with a route line, a subtitle and a share
 * icon. On each bind, bindContent sets the title, then the subtitle, then the share button, all
 * from the holder's current item. The subtitle is plain duration text for rail-only trips,
 * otherwise a spanned string joining duration, a tinted transfer icon and a transfer count.
 * isSelection and onShareClick are fixed when the delegate is created, not per item.
 */
package itinerary.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.results.items.SearchListItem
import app.span.TintedImageSpan
import itinerary.formatters.DurationFormatter
import itinerary.resources.ItineraryColors
import itinerary.resources.ItineraryDrawables
import itinerary.resources.ItineraryPlurals
import itinerary.resources.ItineraryStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.itinerary.android.databinding.ItineraryItemDirectionTitleBinding

public fun createDirectionTitleDelegate(
    isSelection: Boolean,
    onShareClick: () -> Unit,
): AdapterDelegate<List<SearchListItem>> =
    adapterDelegateViewBinding<SearchListItem.DirectionTitle, SearchListItem, ItineraryItemDirectionTitleBinding>(
        ::inflateBinding,
        DirectionTitleItemMatcher,
        DirectionTitleInflaterProvider,
        bindItem(isSelection, onShareClick),
    )

private fun inflateBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): ItineraryItemDirectionTitleBinding {
    return ItineraryItemDirectionTitleBinding.inflate(layoutInflater, root, false)
}

// c registers the callback that runs on every bind with the payloads
private fun bindItem(
    isSelection: Boolean,
    onShareClick: () -> Unit,
): AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.() -> Unit = {
    bind { bindContent(isSelection, onShareClick, it) }
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindContent(
    isSelection: Boolean,
    onShareClick: () -> Unit,
    payloads: List<Any>,
) = with(payloads) {
    bindTitle()
    bindSubtitle()
    bindShareButton(isSelection, onShareClick)
}

// getBinding() is the view binding, getItem() the bound item and getContext() the holder's context
private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.buildTitleText(): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    // A null or zero count both give the no-transfers string; any other count picks the plural
    // form, so 2 selects the plural for 2 with 2 inserted into the text.
    val transfers = item.transfersCount
    val transfersText = when {
        transfers == null || transfers == 0 -> context.getString(ItineraryStrings.noTransfers)
        else -> context.resources.getQuantityString(ItineraryPlurals.transfers, transfers, transfers)
    }
    builder.append(
        context.getString(
            ItineraryStrings.durationFormat,
            DurationFormatter.format(context, item.tripDuration),
        ),
    )
    // Two spaces are appended so the icon span can take the last one while the first stays as a
    // visible gap.
    builder.append("  ")
    // The span covers [lastIndex, length), one character: with a 5-character duration text the
    // length is 7 after the spaces, so the span covers index 6.
    builder.setSpan(
        TintedImageSpan(
            drawableRes = ItineraryDrawables.transferIcon,
            context = itemView.context,
            colorRes = ItineraryColors.transferIconTint,
        ),
        builder.lastIndex,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    builder.append(" ")
    builder.append(transfersText)

    return builder
}

/**
 * Gives the same duration text that starts buildTitleText, without the icon or transfer count.
 */
private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.getSubtitle(): String {
    return context.getString(
        ItineraryStrings.durationFormat,
        DurationFormatter.format(context, item.tripDuration),
    )
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindTitle() {
    binding.routeText.text = context.getString(
        ItineraryStrings.directionRoute,
        item.departureCityName,
        item.arrivalCityName,
    )
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindSubtitle() {
    // Rail-only trips leave out the transfer icon and count and show only the duration.
    binding.dateText.text = if (item.isOnlyRailwayTrip) {
        getSubtitle()
    } else {
        buildTitleText()
    }
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindShareButton(
    isSelection: Boolean,
    onShareClick: () -> Unit,
) = with(binding.arrowIcon) {
    // The share icon shows only in selection mode on the first direction; elsewhere it is GONE and
    // takes no space.
    visibility = if (isSelection && item.isFirstDirection) {
        View.VISIBLE
    } else {
        View.GONE
    }
    setOnClickListener { onShareClick() }
}
