package app.journey2

import app.search.filter3.TransferCitiesFilter
import filters.AllowedGroup
import rail.routing.LocationCode

/**
 * Города для пересадки
 */
internal class TransferCitiesValueSpace(
    allowedCities: Set<LocationCode>
): AllowedGroup {
    override val items: Set<LocationCode> = allowedCities
    // пересекает с тем, что предлагается в данных трипа
    fun intersect(target: TransferCitiesFilter): TransferCitiesFilter {
        // Selected cities outside this space are dropped, and an empty selection stays empty.
        return TransferCitiesFilter(target.selectedCities intersect items)
    }
}
