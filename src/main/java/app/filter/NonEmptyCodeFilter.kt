/*
 * Keeps a non-empty set of arrival location codes and narrows an ArrivalsFilter's selection to it.
 */
package app.filter

import app.search.filter3.ArrivalsFilter
import rail.routing.LocationCode
import search.model.CityCodes

class NonEmptyCodeFilter(codes: Collection<LocationCode>) : CityCodes {

    /**
     * A Set argument is kept as the same instance, not copied; other collections are deduplicated
     * through toSet.
     */
    override val codes = codes as? Set<LocationCode> ?: codes.toSet()

    init {
        check(codes.isNotEmpty()) {
            "Должен существовать хотя бы один пункт прибытия"
        }
    }

    fun filterCodes(target: ArrivalsFilter): ArrivalsFilter {

        return ArrivalsFilter(target.selectedArrivals intersect codes)
    }
}
