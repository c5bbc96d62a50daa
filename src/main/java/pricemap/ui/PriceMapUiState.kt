/*
 * Immutable screen state for the price map, changed only through helpers that return copies. It
 * holds marker data, a country-to-cities grouping, display text and flags. mapItems flattens the
 * grouping into the shown list, where each country header is followed by its cities only while the
 * header is expanded.
 */
package pricemap.ui

import app.search.model3.MapMarker
import app.search.model3.SearchItem
import country.isSameCountry
import fare.FareType
import geo.Coordinates

data class PriceMapUiState(
    val type: LoadState,
    val priceMarkerData: List<MapMarker>,
    val priceMapListItems: Map<SearchItem.CountryHeader, List<SearchItem.CityItem>>,
    val currentDisplayableTripDates: String,
    val filters: Set<FareType>,
    val searchDataText: String = "",
    val isPriceWarningVisibility: Boolean = false,
    val isLoading: Boolean = true,
    val departureGeoPoint: Coordinates? = null,
) {
    /**
     * Computed once at construction, in the map's key order; for example, header A expanded with
     * two cities and header B collapsed gives A, city, city, B.
     */
    val mapItems: List<SearchItem> = priceMapListItems.flatMap {
        listOf(it.key) + if (it.key.isExpanded) it.value else emptyList()
    }

    fun withMarkerData(markerData: List<MapMarker>): PriceMapUiState = copy(
        type = LoadState.SUCCESS, priceMarkerData = markerData
    )

    fun withClearedKeys(): PriceMapUiState = copy(
        priceMapListItems = priceMapListItems.mapKeys { it.key.copy(isExpanded = false) }
    )

    fun withCountryFilter(countryISOa2: String): PriceMapUiState = copy(
        priceMapListItems = priceMapListItems.mapKeys {
            // Expands only the headers in the given country and collapses all others.
            it.key.copy(isExpanded = isSameCountry(it.key.countryISOAlpha2, countryISOa2))
        }
    )

    fun duplicate(): PriceMapUiState = copy()

    fun withDisplayableDates(displayableDates: String): PriceMapUiState = copy(
        currentDisplayableTripDates = displayableDates
    )

    /**
     * New filters empty both the markers and the list items but keep type, dates and the other
     * fields.
     */
    fun withFilters(filters: Set<FareType>): PriceMapUiState = copy(
        priceMarkerData = emptyList(), priceMapListItems = emptyMap(), filters = filters
    )

    companion object {
        fun createIdle() = PriceMapUiState(
            type = LoadState.IDLE,
            priceMarkerData = emptyList(),
            priceMapListItems = mapOf(),
            currentDisplayableTripDates = "",
            filters = setOf()
        )
    }
}
