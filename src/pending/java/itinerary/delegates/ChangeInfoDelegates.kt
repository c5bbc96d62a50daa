package itinerary.delegates

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.results.items.SearchListItem
import app.ui.appendColoredText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import itinerary.formatters.DurationFormatter
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.itinerary.android.R
import ru.zenvinex.itinerary.android.databinding.ItineraryItemChangeBinding

object ChangeInfoDelegates {

    fun createChangeDelegate(
        aboutClickListener: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
    ): AdapterDelegate<List<SearchListItem>> {
        return adapterDelegateViewBinding<SearchListItem.Change, SearchListItem, ItineraryItemChangeBinding>(
            viewBinding = { layoutInflater, root -> ItineraryItemChangeBinding.inflate(layoutInflater, root, false) },
        ) {
            bind {
                bindTitle()
                bindInfo(binding.firstText)
                bindIcons()
                bindAboutClick(aboutClickListener)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.Change, ItineraryItemChangeBinding>.bindTitle() {
        binding.secondText.run {
            // A null transferCityName leaves the title followed by a single trailing space.
            text = "${getString(R.string.itinerary_change_title)} ${item.transferCityName ?: ""}"
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.Change, ItineraryItemChangeBinding>.bindInfo(
        textView: TextView
    ) = with(
        item
    ) {
        with(textView) {
            // Cleared first because everything below appends and the view is reused across binds.
            text = ""
            append(DurationFormatter.format(this@bindInfo.context, duration))

            // Adding smart split message
            val smartSplitMessage = if (isSmartSplit && !isRzd && isChangeTransport == true && !isNightChange) {
                this@bindInfo.context.getString(R.string.itinerary_smart_change_transport)
            } else if (isSmartSplit) {
                // In smart split, night takes precedence over the plain smart message. The
                // transport variant wins only when the change is not Rzd and not at night.
                if (isNightChange) {
                    this@bindInfo.context.getString(R.string.itinerary_smart_change_night)
                } else {
                    this@bindInfo.context.getString(R.string.itinerary_smart_change)
                }
            } else {
                null
            }

            // Prefixed with a comma to separate it from the duration.
            smartSplitMessage?.let { append(", $it") }

            // Adding transport type (airport or train or bus station changing)
            when {
                // The first matching branch wins, so a transport change suppresses the airport and
                // station messages. A single space continues an existing smart message; otherwise
                // a comma starts a new phrase.
                isChangeTransport == true -> {
                    val message = this@bindInfo.context.getString(R.string.itinerary_change_transport)
                    if (smartSplitMessage == null) {
                        ", $message"
                    } else {
                        " $message"
                    }
                }
                // Requires an explicit false; a null isRailwayStationChange skips this branch. The
                // space-only prefix fits because smartSplitMessage is always non-null when
                // isSmartSplit.
                isSmartSplit && isAirportChange && isRailwayStationChange == false ->
                    " ${this@bindInfo.context.getString(R.string.itinerary_smart_change_airport)}"
                !isSmartSplit && isAirportChange -> {
                    ", ${
                        this@bindInfo.context.getString(
                            R.string.itinerary_change_airport,
                            departureAirportCode,
                            arrivalAirportCode,
                        )
                    }"
                }
                // A null isRailwayStationChange does not match here either.
                isSmartSplit && isRailwayStationChange == true && !isAirportChange ->
                    " ${this@bindInfo.context.getString(R.string.itinerary_smart_change_railway_station)}"
                else -> null
            }?.also { message ->
                this.appendColoredText(
                    message,
                    ContextCompat.getColor(this@bindInfo.context, R.color.itinerary_change_highlight),
                )
            }

            // Adding message about transit visa requirement
            if (hasTransitVisa) {
                append(", ${this@bindInfo.context.getString(R.string.itinerary_change_transit_visa)}")
            }

            // Adding message night change
            if (isNightChange && !isSmartSplit) {
                // Only outside smart split, because the smart message already carries the night
                // wording.
                append(", ${this@bindInfo.context.getString(R.string.itinerary_change_night)}")
            }
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.Change, ItineraryItemChangeBinding>.bindAboutClick(
        onAboutClick: (SubHeaderBookingBlock.AboutClickListener.AboutClickType) -> Unit,
    ) = with(binding) {
        // bindIcons hides smartAbout for non-smart rows, so only smart rows need the listener.
        if (item.isSmartSplit) {
            thirdText.setOnClickListener {
                onAboutClick(SubHeaderBookingBlock.AboutClickListener.AboutClickType.SMART_ROUTE)
            }
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.Change, ItineraryItemChangeBinding>.bindIcons() {
        with(binding) {
            // The smart-split icon hides when a self change is needed, while the about button
            // stays visible for every smart-split row.
            val smartRouteVisible = item.isSmartSplit && !item.needShowSelfChange
            // A railway station change shows the change icon only in smart split. An airport
            // change always shows it.
            val airportChangeIconVisibility = if (
                item.isAirportChange || (item.isRailwayStationChange == true && item.isSmartSplit)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            firstIcon.visibility = airportChangeIconVisibility
            secondIcon.isVisible = item.isChangeTransport == true
            thirdIcon.isVisible = item.hasTransitVisa
            fourthIcon.isVisible = item.isNightChange
            fifthIcon.isVisible = smartRouteVisible
            thirdText.isVisible = item.isSmartSplit
        }
    }
}
