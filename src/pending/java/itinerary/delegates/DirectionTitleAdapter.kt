package itinerary.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.results.items.SearchListItem
import app.span.TintedImageSpan
import itinerary.formatting.DurationFormatter
import itinerary.resources.ItineraryColors
import itinerary.resources.ItineraryDrawables
import itinerary.resources.ItineraryPlurals
import itinerary.resources.ItineraryStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ru.zenvinex.itinerary.android.databinding.ItineraryItemDirectionTitleBinding

/**
 * Both arguments are fixed at delegate creation and apply to every title item.
 */
public fun createDirectionTitleDelegate(
    isSelection: Boolean,
    onShareClick: () -> Unit,
): AdapterDelegate<List<SearchListItem>> =
    DslViewBindingListAdapterDelegate(
        ::inflateBinding,
        DirectionTitleItemMatcher,
        bindItem(isSelection, onShareClick),
        DirectionTitleInflaterProvider,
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
    c { bindContent(isSelection, onShareClick, it) }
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

// d() is the view binding, h() the bound item and f() the holder's context
private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.buildTitleText(): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val transfers = h().transfersCount
    val transfersText = when {
        // Null and zero both show the no-transfers text; otherwise the count picks the plural form
        // and is also its argument.
        transfers == null || transfers == 0 -> f().getString(ItineraryStrings.noTransfers)
        else -> f().resources.getQuantityString(ItineraryPlurals.transfers, transfers, transfers)
    }
    builder.append(
        f().getString(
            ItineraryStrings.durationFormat,
            DurationFormatter.format(f(), h().tripDuration),
        ),
    )
    // Two spaces: the span covers only the second (lastIndex until length), making it the icon;
    // the first stays a gap. A 7-char duration gives span 8 to 9.
    builder.append("  ")
    // Set before the next append, or lastIndex would point into the transfers text.
    builder.setSpan(
        TintedImageSpan(
            resId = ItineraryDrawables.transferIcon,
            context = itemView.context,
            colorId = ItineraryColors.transferIconTint,
        ),
        builder.lastIndex,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    builder.append(" ")
    builder.append(transfersText)

    return builder
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.getSubtitle(): String {
    return f().getString(
        ItineraryStrings.durationFormat,
        DurationFormatter.format(f(), h().tripDuration),
    )
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindTitle() {
    d().routeText.text = f().getString(
        ItineraryStrings.directionRoute,
        h().departureCityName,
        h().arrivalCityName,
    )
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindSubtitle() {
    // Railway-only trips show just the duration, without transfer count or icon.
    d().dateText.text = if (h().isOnlyRailwayTrip) {
        getSubtitle()
    } else {
        buildTitleText()
    }
}

private fun AdapterDelegateViewBindingViewHolder<SearchListItem.DirectionTitle, ItineraryItemDirectionTitleBinding>.bindShareButton(
    isSelection: Boolean,
    onShareClick: () -> Unit,
) = with(d().arrowIcon) {
    // Both branches set visibility so a reused view never keeps the previous item's state.
    visibility = if (isSelection && h().isFirstDirection) {
        View.VISIBLE
    } else {
        View.GONE
    }
    setOnClickListener { onShareClick() }
}
