/*
 * Counts how far a search page's settings differ from a baseline and returns one integer, usually
 * for a badge-style counter. countChanges adds two counts. The first checks the page's
 * primaryOptions.currencyInfo filter options against fixed defaults and against the request's
 * price limits. The second compares the status and primaryOptions fare breakdowns leg by leg. The
 * class keeps no state, so it can be called repeatedly.
 */
package search.ui.mapper

import app.search.filter3.FilterOptions
import app.search.filter3.SearchFilters
import app.search.model.SearchPage
import filters.Limits

class SearchResultChangeCounter {

    private fun countSegmentChanges(
        previousFilters: List<SearchFilters>,
        currentFilters: List<SearchFilters>
    ): Int {
        var changes = 0
        // If the lists differ in length, nothing is compared and zero is returned. This check also
        // keeps currentFilters[index] from going out of bounds.
        if (previousFilters.size != currentFilters.size) return 0

        previousFilters.forEachIndexed { index, filter ->
            val currentFilter = currentFilters[index]
            // Each leg adds at most two: one when its arrival date or time changed and one when
            // its departure changed. A leg where only arrivalTime differs adds 1.
            if (filter.arrivalDate != currentFilter.arrivalDate
                || filter.arrivalTime != currentFilter.arrivalTime
            ) {
                changes++
            }

            if (filter.departureDate != currentFilter.departureDate
                || filter.departureTime != currentFilter.departureTime
            ) {
                changes++
            }
        }
        return changes
    }

    private fun countFilterChanges(filterOptions: FilterOptions, limits: Limits): Int {
        var changes = 0

        // Each active option counts once, however many values it holds; only defaultTransfers
        // below counts its values one by one.
        if (filterOptions.onlyWithBaggage.value) changes++
        if (filterOptions.transferCities.value.isNotEmpty()) changes++
        if (filterOptions.everyTripDuration.value != 0) changes++
        if (filterOptions.firstCityAirports.value.isNotEmpty()) changes++
        if (filterOptions.secondCityAirports.value.isNotEmpty()) changes++
        if (filterOptions.airlineCarriers.value.isNotEmpty()) changes++
        if (filterOptions.airplaneType.value.isNotEmpty()) changes++
        if (filterOptions.transportModes.value.isNotEmpty()) changes++
        changes += filterOptions.defaultTransfers.value.size
        // defaultTransfers adds its value count plus one more when it is not default, so two
        // selected values on a non-default setting add 3.
        if (!filterOptions.defaultTransfers.isDefault) changes++

        if (filterOptions.transferDuration.maxDuration != limits.upperLimit
            || filterOptions.transferDuration.minDuration != limits.lowerLimit
        ) {
            // A transfer duration range that moved off either limit counts as a single change, not
            // one per bound.
            changes++
        }

        return changes
    }

    fun countChanges(searchResult: SearchPage): Int {
        return countFilterChanges(searchResult.primaryOptions.currencyInfo, searchResult.request.prices) +
            countSegmentChanges(searchResult.status.fareBreakdown, searchResult.primaryOptions.fareBreakdown)
    }

}
