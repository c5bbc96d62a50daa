package search.ui.mapper

import app.search.flow.TripDateFormatter
import app.search.model4.SearchBarComposite
import app.search.model4.SearchBarItem
import app.search.model4.SearchBarText
import app.search.query.SearchQuery
import app.resources3.StringResourceIds
import localization.LocalizationState
import rail.routing.LocationCode
import travel.model.Location2
import text.StringResource
import text.TextStyle
import text.UiText

class SearchTitleFormatter(private val tripDateFormatter: TripDateFormatter) {

    fun buildSearchTitle(
        searchQuery: SearchQuery,
        localizationState: LocalizationState,
        suggestsMap: Map<LocationCode, Location2>
    ): SearchBarItem {
        val locations = searchQuery.trips
        // Routes of one or two legs get a single-line title. Longer routes get a two-line title
        // with a count of the legs in between.
        val isSimpleRoute = locations.size <= 2
        val departureName: String? = pickDepartureName(searchQuery, suggestsMap, localizationState, isSimpleRoute)
        val arrivalName: String? = pickArrivalName(isSimpleRoute, searchQuery, suggestsMap, localizationState, departureName)
        val tripDate = buildTripDate(searchQuery, isSimpleRoute, this)
        val passengerInfo = UiText.ofRes(
            StringResourceIds.passengerCount,
            StringResource.fromAny(searchQuery.travelGroup.passengersCount)
        )
        val titleItem =
            if (isSimpleRoute) {
                buildTitleWithoutTips(departureName, arrivalName, tripDate, passengerInfo)
            } else {
                buildTitleWithTips(departureName, arrivalName, tripDate, passengerInfo, locations.size)
            }
        return titleItem
    }

    private fun pickArrivalName(
        isSimple: Boolean,
        searchQuery: SearchQuery,
        suggests: Map<LocationCode, Location2>,
        localizationState: LocalizationState,
        departureName: String?
    ): String? {
        var toText: String? = null
        if (!isSimple) {
            val to = searchQuery.trips.last()
            // For multi-leg routes, the last leg's arrival.departureCode is the destination shown.
            val arrivalCode = to.arrival.departureCode
            suggests[arrivalCode]?.let { toText = localizeSuggestName(it, localizationState, isSimple) }
        } else {
            val locs = searchQuery.trips
            // Assumes at least one location; an empty list throws here.
            val d1: LocationCode? = locs[0].arrival.departureCode
            // Null for a one-leg route, which then falls back to the first leg's arrival.
            val d2: LocationCode? = locs.getOrNull(1)?.arrival?.departureCode
            var topText: String? = null
            var bottomText: String? = null
            d1?.let { suggests[it] }?.let { topText = localizeSuggestName(it, localizationState, isSimple) }

            // A code missing from suggests leaves the name null, and the title later renders it as
            // an empty string.
            val most = d2?.let { suggests[it] }
            most?.let { bottomText = localizeSuggestName(it, localizationState, isSimple) }

            // A round trip returns to the departure point, so the first leg's arrival is shown instead
            val shouldShowArrivalInstead = (locs.size == 2 && bottomText != null && departureName == bottomText)
            // Example: legs A→B and B→A give departureName "A" and bottomText "A", so the title
            // shows "A — B" rather than "A — A".
            toText = when {
                shouldShowArrivalInstead -> topText
                else -> bottomText ?: topText
            }
        }
        return toText
    }

    private fun pickDepartureName(
        searchQuery: SearchQuery,
        suggests: Map<LocationCode, Location2>,
        localizationState: LocalizationState,
        isSimple: Boolean
    ): String? {
        val departure = searchQuery.trips[0].departure
        val departureCode = departure.originCode
        var fromText: String? = null
        suggests[departureCode]?.let { fromText = localizeSuggestName(it, localizationState, isSimple) }
        return fromText
    }


    private fun localizeSuggestName(
        suggest: Location2,
        localizationState: LocalizationState,
        isSimpleRoute: Boolean,
    ): String {
        val locale = localizationState.locale.name
        // A transport segment of type RZD always uses its short translation. Other suggests use
        // the full translation only on simple routes. A missing translation for the locale, or any
        // other case, falls back to the raw code.
        return when {
            suggest is Location2.TransportSegment &&
                suggest.carrierCodeType === Location2.TransportSegment.CarrierCodeType.RZD
            -> suggest.shortTranslation[locale]

            isSimpleRoute -> suggest.translation[locale]

            else -> null
        } ?: suggest.code.code
    }

    private fun buildTripDate(
        searchQuery: SearchQuery, isSimpleRoute: Boolean, formatter: SearchTitleFormatter
    ): UiText {
        val dateFrom = searchQuery.trips[0].date
        // On a simple route the end date is the second leg's date, or null for a single leg.
        // Longer routes use the last leg's date.
        val dateTo = if (isSimpleRoute) {
            searchQuery.trips.getOrNull(1)?.date
        } else {
            searchQuery.trips.last().date
        }
        return formatter.tripDateFormatter.formatRange(dateFrom, dateTo, true)
    }

    private fun buildTitleWithoutTips(
        departureName: String?, arrivalName: String?,
        tripDate: UiText, passengerInfo: UiText,
    ): SearchBarText {
        // Null names become empty strings, so a missing departure renders as " — B".
        val route = UiText.ofFormat(
            "%s — %s",
            StringResource.fromText(departureName.orEmpty()),
            StringResource.fromText(arrivalName.orEmpty()),
        )
        val main = UiText.ofFormat(
            "%s, %s, %s",
            StringResource.fromUiText(route, TextStyle.Plain),
            StringResource.fromUiText(tripDate, TextStyle.Plain),
            StringResource.fromUiText(passengerInfo, TextStyle.Plain),
        )
        return SearchBarText(main)
    }

    private fun buildTitleWithTips(
        departureName: String?, arrivalName: String?,
        tripDate: UiText, passengerInfo: UiText,
        locationsCount: Int,
    ): SearchBarComposite {
        val top = UiText.ofFormat("%s —", StringResource.fromText(departureName.orEmpty()))
        val bottomLeft = UiText.ofFormat("— %s", StringResource.fromText(arrivalName.orEmpty()))
        val bottom = UiText.ofFormat(
            "%s, %s, %s",
            StringResource.fromUiText(bottomLeft, TextStyle.Plain),
            StringResource.fromUiText(tripDate, TextStyle.Plain),
            StringResource.fromUiText(passengerInfo, TextStyle.Plain),
        )
        return SearchBarComposite(
            startPart = top,
            acrossTripCount = locationsCount - 2,
            endPart = bottom,
        )
    }
}
