/*
 * Renders a train segment row of the itinerary list: one delegate matches SearchListItem.TrainItem
 * items and, on each bind, fills carrier and travel time, a notes line, departure and arrival
 * times, Moscow-time offsets, cities, stations and transit cities. Nullable fields either blank
 * their text views or hide their offset views before the optional value is applied, so a recycled
 * row does not keep the previous train's data. The notes line is a SpannableStringBuilder in which
 * a tinted separator image is drawn over one space between parts.
 */
package itinerary.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.text.asString
import app.results.items.SearchListItem
import app.span.TintedImageSpan
import app.util4.DateFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import itinerary.formatters.DurationFormatter
import java.util.Locale
import org.joda.time.LocalDateTime
import ru.zenvinex.core.main.utils.toTitleCase
import ru.zenvinex.itinerary.android.R
import ru.zenvinex.itinerary.android.databinding.ItineraryItemTrainBinding

object TrainItemDelegates {

    fun createTrainDelegates(): AdapterDelegate<List<SearchListItem>> {
        return adapterDelegateViewBinding<SearchListItem.TrainItem, SearchListItem, ItineraryItemTrainBinding>(
            viewBinding = { layoutInflater, root -> ItineraryItemTrainBinding.inflate(layoutInflater, root, false) },
        ) {
            bind {
                with(binding) {
                    bindCarrierInfo()
                    bindNotes()
                    // A missing date blanks both the time and date views rather than leaving them
                    // untouched.
                    item.departureDate?.let {
                        setTimes(departureTime, departureDate, it)
                    } ?: run {
                        departureTime.text = ""
                        departureDate.text = ""
                    }
                    // Hidden before the optional offset is checked; it becomes visible only when
                    // the offset resolves to a non-null string.
                    departureTimeMoscowOffset.visibility = View.GONE
                    item.departureDateMoscowTimeOffset?.asString(context)?.let {
                        departureTimeMoscowOffset.visibility = View.VISIBLE
                        setMoscowOffset(departureTimeMoscowOffset, it)
                    }
                    item.arrivalDate?.let {
                        setTimes(arrivalTime, arrivalDate, it)
                    } ?: run {
                        arrivalTime.text = ""
                        arrivalDate.text = ""
                    }
                    arrivalTimeMoscowOffset.visibility = View.GONE
                    item.arrivalDateMoscowTimeOffset?.asString(context)?.let {
                        arrivalTimeMoscowOffset.visibility = View.VISIBLE
                        setMoscowOffset(arrivalTimeMoscowOffset, it)
                    }
                    item.departureCityName?.let {
                        setCityText(departureCity, it)
                    } ?: run { departureCity.text = "" }
                    item.arrivalCityName?.let {
                        setCityText(arrivalCity, it)
                    } ?: run { arrivalCity.text = "" }
                    setTint()
                    setStationText(departureStation, item.departureStation)
                    setStationText(arrivalStation, item.arrivalStation)
                    bindTransitCities()
                }
            }
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.TrainItem, ItineraryItemTrainBinding>.bindCarrierInfo() =
        with(binding) {
            carrierName.text = item.carrier?.name
            travelTime.text = DurationFormatter.format(context, item.travelTime)
        }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.TrainItem, ItineraryItemTrainBinding>.bindNotes() =
        with(binding) {
            // Parts in order: the title-cased train name with a separator, the train number text,
            // the route with a separator when both end stations are known, then ". " and the
            // offline-ticket text when needed.
            trainInfo.text = SpannableStringBuilder().apply {
                item.trainName?.takeIf { it.isNotBlank() }?.let {
                    append(it.toTitleCase())
                    append("  ")
                    // Separator icon over the last appended space
                    setSpan(
                        TintedImageSpan(R.drawable.itinerary_separator, itemView.context, R.color.itinerary_separator_tint),
                        lastIndex,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    append(" ")
                }
                append(context.getString(R.string.itinerary_train_number, item.transportNumber))

                // The route part is added only when both end stations are known; if either is
                // null, it and its separator are omitted.
                if (item.initialStation != null && item.finalStation != null) {
                    append("  ")
                    setSpan(
                        TintedImageSpan(R.drawable.itinerary_separator, itemView.context, R.color.itinerary_separator_tint),
                        lastIndex,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    append(" ")
                    append(context.getString(R.string.itinerary_train_route, item.initialStation, item.finalStation))
                }

                val isOffline = item.isNeedOfflineTicket
                if (isOffline) {
                    append(". ")
                    append(getString(R.string.itinerary_train_offline_ticket))
                }
            }
        }

    /**
     * The first view receives the HH:mm time and the second the day, month and weekday text;
     * callers pass departureTime then departureDate, so the time view gets HH:mm despite the
     * parameter names.
     */
    private fun setTimes(
        dateTextView: TextView,
        timeTextView: TextView,
        dateTime: LocalDateTime,
    ) {
        with(DateFormatter) {
            dateTextView.text = dateTime.formatLocal("HH:mm")
            timeTextView.text = dateTime.formatDayMonthWeekday()
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.TrainItem, ItineraryItemTrainBinding>.setTint() {
        binding.trainIcon.setColorFilter(ContextCompat.getColor(context, R.color.itinerary_train_icon_tint))
    }

    private fun setCityText(
        cityTextView: TextView,
        cityName: String,
    ) {
        // Only the first character changes, and only when it is lowercase, using the default
        // locale; e.g. "moscow" becomes "Moscow" and "New York" stays as it is.
        cityTextView.text = cityName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.TrainItem, ItineraryItemTrainBinding>.setMoscowOffset(
        textView: TextView,
        moscowOffset: String,
    ) = with(binding) {
        textView.text = moscowOffset
    }

    private fun setStationText(
        stationTextView: TextView,
        station: String?,
    ) {
        // A null station sets the text to null, which clears whatever a recycled row showed.
        stationTextView.text = station
    }

    private fun AdapterDelegateViewBindingViewHolder<SearchListItem.TrainItem, ItineraryItemTrainBinding>.bindTransitCities() =
        with(
            binding
        ) {
            val transitCities = item.transitCities
            // The container is hidden for an empty list, yet the text is still set; the count both
            // selects the plural form and fills its format argument, so ["Tver", "Klin"] gives the
            // form for 2 followed by ": Tver, Klin".
            trasitCitiesContainer.isVisible = transitCities.isNotEmpty()
            transitCitiesText.text = "${
                context.resources.getQuantityString(
                    R.plurals.itinerary_transit_cities,
                    transitCities.size,
                    transitCities.size,
                )
            }: ${transitCities.joinToString(", ")}"
        }
}
