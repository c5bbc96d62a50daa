/*
 * Applies a set of filters to search variants. Variant-wide filters run first, then per-trip
 * filter lists are matched to trips by position, and FilterMatcher evaluates each single filter.
 */
package app.search.filter

import app.search.filter3.SearchFilters
import app.search.filter3.VariantSearchFilter
import app.search.model.SearchVariant
import app.search.model.TripDetails

class VariantFilter(filters: TripDetails) {
    private val variantFilters: List<VariantSearchFilter> = filters.currencyInfo.toList()
    private val tripFilters: List<SearchFilters> = filters.fareBreakdown

    private fun matchesTrips(variant: SearchVariant): Boolean {
        // zip stops at the shorter list, so trips without a filter list, or filter lists without a
        // trip, are left unchecked.
        val tripsAndFilters = variant.trips.zip(tripFilters)
        return tripsAndFilters.all { (trip, filters) ->
            filters.all { FilterMatcher.matchesTripFilter(trip, it) }
        }
    }

    private fun matchesVariantFilters(variant: SearchVariant): Boolean {
        return variantFilters.all { FilterMatcher.matchesVariantFilter(variant, it) }
    }

    fun matches(variant: SearchVariant): Boolean {
        return matchesVariantFilters(variant) && matchesTrips(variant)
    }
}
