/*
 * Price map screen state: map markers, cities grouped under country headers, and active fare
 * filters.
 */
package app.pricemap2

import app.search.model3.MapMarker
import app.search.model3.SearchItem as PriceMapItem
import fare.FareType

data class PriceMapUiModel(
    val priceMarkerDataList: List<MapMarker> = emptyList(),

    val priceMap: Map<PriceMapItem.CountryHeader, List<PriceMapItem.CityItem>> = emptyMap(),

    // UI filters
    val filterSet: Set<FareType> = emptySet(),
)
