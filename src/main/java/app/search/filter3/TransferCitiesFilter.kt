package app.search.filter3

import rail.routing.LocationCode

/**
 * Filter by transfer city.
 */
data class TransferCitiesFilter(
    val selectedCities: Set<LocationCode>
) : VariantFilter
