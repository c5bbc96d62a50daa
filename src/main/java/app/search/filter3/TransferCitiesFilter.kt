package app.search.filter3

import rail.routing.LocationCode

/**
 * Filter by transfer city.
 */
data class TransferCitiesFilter(
    val selectedCities: Set<LocationCode>
) : VariantFilter {
    /** [selectedCities], under the name the filter readers use. */
    val value: Set<LocationCode> get() = selectedCities
}
