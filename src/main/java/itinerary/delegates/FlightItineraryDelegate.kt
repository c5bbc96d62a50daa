/*
 * Builds a list adapter delegate that renders SearchListItem.FlightItem entries into the flight
 * row layout, using the adapter-delegates view-binding DSL. The delegate inflates the binding once
 * per view holder and registers a bind block, so every bind runs onBindItem. That fills the
 * airline name, logos, flight code, date/time, city, airline colour, airport and transit views in
 * turn. Each step reads the holder's current item, and most clear or hide their views when a value
 * is missing. The AirlineLogoProvider passed to flightDelegate supplies names, icon URLs and
 * colours and is shared by all rows.
 */
package itinerary.delegates

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import itinerary.formatters.DurationFormatter as FlightDurationFormatter
import airlines.AirlineLogoLoader
import app.res.ColorIds
import app.res.DrawableIds
import app.res.PluralIds
import app.res.StringIds
import app.results.items.SearchListItem
import app.search.airlines.AirlineLogoProvider
import app.span.TintedImageSpan
import app.util4.DateFormatter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.joda.time.LocalDateTime
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.itinerary.android.databinding.ItineraryItemFlightBinding
import java.util.Locale

/**
 * The four DSL arguments are: the binding inflater, a type check that picks this delegate only for
 * FlightItem, a supplier of the LayoutInflater from the parent's context, and the per-holder setup
 * that installs the bind block.
 */
fun flightDelegate(
    airlineAssets: AirlineLogoProvider,
): AdapterDelegate<List<SearchListItem>> {
    return adapterDelegateViewBinding<SearchListItem.FlightItem, SearchListItem, ItineraryItemFlightBinding>(
        ::inflateBinding,
        { item, _, _ -> item is SearchListItem.FlightItem },
        { LayoutInflater.from(it.context) },
        { bindDelegate(this, airlineAssets) },
    )
}

private fun inflateBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): ItineraryItemFlightBinding {
    // attachToRoot is false because the RecyclerView attaches the row itself; passing root only
    // supplies layout params.
    return ItineraryItemFlightBinding.inflate(layoutInflater, root, false)
}

private fun bindDelegate(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airlineAssets: AirlineLogoProvider,
) {
    // The bind block runs on every bind, including rebinds with change payloads, and always
    // performs a full rebind.
    delegate.bind {
        onBindItem(
            delegate = delegate,
            airlineAssets = airlineAssets,
            payload = it,
        )
    }
}

private fun onBindItem(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airlineAssets: AirlineLogoProvider,
    payload: List<*>,
) {
    bindAirlineName(
        delegate = delegate,
        airlineAssets = airlineAssets,
    )

    bindAirlineLogo(
        delegate = delegate,
        airlineAssets = airlineAssets,
    )

    bindFlightCode(
        delegate = delegate,
    )

    // When a date is null, the matching time and date views are cleared by this bind.
    delegate.item.departureDate?.let { departureDate ->
        bindDateTime(
            timeTextView = delegate.binding.departureTime,
            dateTextView = delegate.binding.departureDate,
            dateTime = departureDate,
        )
    } ?: run {
        // Clearing is needed because view holders are reused, so a row without a date would
        // otherwise show the previous flight's values.
        delegate.binding.departureTime.text = ""
        delegate.binding.departureDate.text = ""
    }

    delegate.item.arrivalDate?.let { arrivalDate ->
        bindDateTime(
            timeTextView = delegate.binding.arrivalTime,
            dateTextView = delegate.binding.arrivalDate,
            dateTime = arrivalDate,
        )
    } ?: run {
        delegate.binding.arrivalTime.text = ""
        delegate.binding.arrivalDate.text = ""
    }

    delegate.item.departureCityName?.let { cityName ->
        bindCityText(
            cityTextView = delegate.binding.departureCity,
            cityName = cityName,
        )
    } ?: run { delegate.binding.departureCity.text = "" }

    delegate.item.arrivalCityName?.let { cityName ->
        bindCityText(
            cityTextView = delegate.binding.arrivalCity,
            cityName = cityName,
        )
    } ?: run { delegate.binding.arrivalCity.text = "" }

    // The colour lookup uses the same designator lookup and fallback as the main logo background
    // in bindAirlineLogo.
    bindAirlineColor(
        delegate = delegate,
        airlineAssets = airlineAssets,
    )

    // A null airport code becomes "", so the formatted string still gets both arguments.
    bindAirportText(
        delegate = delegate,
        airportTextView = delegate.binding.departureAirport,
        airport = delegate.item.departureAirport,
        airportCode = delegate.item.departureAirportCode.orEmpty(),
    )

    bindAirportText(
        delegate = delegate,
        airportTextView = delegate.binding.arrivalAirport,
        airport = delegate.item.arrivalAirport,
        airportCode = delegate.item.arrivalAirportCode.orEmpty(),
    )

    // Runs last and sets both the visibility and the text of the transit block.
    bindTransitCities(
        delegate = delegate,
    )
}

private fun bindAirlineName(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airlineAssets: AirlineLogoProvider,
) {
    with(delegate.binding) {
        val airline = airlineAssets.getAirlineNameByDesignator(delegate.item.flightDesignator)
        // Result is the marketing airline name, optionally followed by " (operating name)"; for
        // example name "X" with a different operating carrier named "Y" gives "X (Y)".
        airlineName.text = StringBuilder(airline).apply {
            // The operating carrier is only shown when it differs from the marketing one
            val airlineCode = delegate.item.operatingCarrier?.takeIf { operatingCode ->
                operatingCode != delegate.item.flightDesignator.carrierCode.code
            }
            if (airlineCode != null) {
                append(" (${airlineAssets.getAirlineName(airlineCode)})")
                // Nothing in this function hides carrierLogo; it only turns it visible.
                carrierLogo.visibility = View.VISIBLE
            }
        }.toString()
        flightDuration.text =
            FlightDurationFormatter.format(delegate.context, delegate.item.flightTime)
    }
}

private fun bindCityText(cityTextView: TextView, cityName: String) {
    // Only the first character is changed, using the default locale; for example "paris" becomes
    // "Paris", while "Paris" and "" are returned as they are.
    cityTextView.text = cityName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}

private fun bindAirlineLogo(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airlineAssets: AirlineLogoProvider,
) {
    // Null when the item has no operating carrier or when it equals the marketing carrier code, so
    // no operating logo URL is requested in that case.
    val operatingAirline = delegate.item
        .operatingCarrier
        ?.takeUnless { it == delegate.item.flightDesignator.carrierCode.code }

    // Both the marketing and operating logos fall back to a fixed ARGB colour when the provider
    // returns null.
    AirlineLogoLoader.load(
        airlineLogoUrl = airlineAssets.getIconUrlByDesignator(delegate.item.flightDesignator),
        backgroundColor = airlineAssets.getAirlineIdByDesignator(designator = delegate.item.flightDesignator)
            ?: 0xFF98A4B4.toInt(),
        airlineLogo = delegate.binding.airlineLogo,
        operatingLogoUrl = operatingAirline?.let { airlineAssets.getIconUrlByCode(it) },
        operatingBackgroundColor = operatingAirline?.let { airlineAssets.getAirlineIdByCode(it) }
            ?: 0xFF808BA4.toInt(),
        operatingLogo = delegate.binding.carrierLogo,
    )
}

private fun bindAirportText(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airportTextView: TextView,
    airport: String,
    airportCode: String,
) {
    // The airport_with_code resource receives the airport name and then the code as its two format
    // arguments.
    airportTextView.text = delegate.context.getString(
        StringIds.airport_with_code,
        airport,
        airportCode,
    )
}

private fun bindAirlineColor(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
    airlineAssets: AirlineLogoProvider,
) {
    // Grey fallback when the airline has no brand colour
    val color = airlineAssets.getAirlineIdByDesignator(designator = delegate.item.flightDesignator)
        ?: 0xFF98A4B4.toInt()
    with(delegate.binding) {
        airlineColorIcon.setColorFilter(color)
    }
}

private fun bindDateTime(
    timeTextView: TextView,
    dateTextView: TextView,
    dateTime: LocalDateTime,
) {
    // Pattern "HH:mm" gives 24-hour time, e.g. 14:05 for 2 pm.
    timeTextView.text = with(DateFormatter) { dateTime.formatLocal("HH:mm") }
    dateTextView.text = with(DateFormatter) { dateTime.formatDayMonthWeekday() }
}

private fun bindFlightCode(
    delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>,
) {
    with(delegate) {
        val aircraft = item.aircraft
        val builder = SpannableStringBuilder()
        // When the aircraft is null or blank, only the flight number is shown, with no separator.
        if (!aircraft.isNullOrBlank()) {
            builder.append(aircraft.toCapitalized())
            builder.append("  ")
            // Replaces the last of the two spaces with a bullet separator
            builder.setSpan(
                TintedImageSpan(
                    drawableRes = DrawableIds.ic_bullet_small,
                    context = itemView.context,
                    colorRes = ColorIds.text_secondary,
                ),
                builder.lastIndex,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // Trailing space separates the bullet from the flight number; for an aircraft value
            // "A" the text is "A", a space, a bullet in place of a space, a space, then the flight
            // number.
            builder.append(" ")
        }
        with(builder) {
            // The designator's toString() is passed as the format argument of the flight_number
            // resource.
            append(context.getString(StringIds.flight_number, item.flightDesignator.toString()))
        }
        delegate.binding.flightInfo.text = builder
    }
}

private fun bindTransitCities(delegate: AdapterDelegateViewBindingViewHolder<SearchListItem.FlightItem, ItineraryItemFlightBinding>) {
    with(delegate.binding) {
        // With an empty list the container is hidden, but the text below is still built for a
        // count of 0.
        trasitCitiesContainer.visibility = if (delegate.item.transitCities.isNotEmpty()) View.VISIBLE else View.GONE

        val size = delegate.item.transitCities.size
        // The count is used both to pick the plural form and as its format argument; two cities
        // "A" and "B" give the plural text for 2, then ": A, B".
        val quantityString =
            delegate.context.resources.getQuantityString(
                PluralIds.transit_cities,
                size,
                size,
            ) + ": " + delegate.item.transitCities.joinToString(", ")
        transitCities.text = quantityString
    }
}
