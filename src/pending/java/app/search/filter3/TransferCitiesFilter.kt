package app.search.filter3

import place.LocationCode

/**
 * Filter by transfer city.
 */
data class TransferCitiesFilter(
    val selectedCities: Set<LocationCode>
) : VariantFilter
