/*
 * Turns the filters held in a search screen state into a SearchFiltersHolder where every duration
 * bound left at its request default becomes an open bound. The constructor reads the current
 * filters from primaryOptions and the defaults from the request's search criteria once. Each
 * invoke rebuilds the variant transfer-duration filter and each trip's travel-time filter, then
 * copies both into the current filters.
 */
package app.search.flow

import app.search.filter3.TransferDurationFilter
import app.search.filter3.TravelTimeFilter
import app.variants.TripFiltersImpl
import app.variants.VariantFiltersImpl
import search.serp.state.SearchScreenState

internal class SearchResultBuilder(
    searchData: SearchScreenState,
) : () -> SearchFiltersHolder {

    /**
     * Default filters for each trip, matched to the current trip filters by position.
     */
    private val defaultTrips = searchData.request.searchCriteria.tripFilters
    private val searchResult = searchData.primaryOptions.getFilters()
    private val defaultFilters = searchData.request.searchCriteria.variantFilters

    /**
     * A bound equal to its default becomes 0 for the minimum or Int.MAX_VALUE for the maximum, and
     * any other bound is kept; for example, default 30..600 with current 30..240 gives 0..240.
     */
    private fun buildVariantRange(
        filters: VariantFiltersImpl,
        defaultVariantFilter: VariantFiltersImpl,
    ): TransferDurationFilter {
        val transferDuration = filters.transferDuration

        val minDuration = defaultVariantFilter.transferDuration.minDuration
        val maxDuration = defaultVariantFilter.transferDuration.maxDuration

        return TransferDurationFilter(
            minDuration = transferDuration.minDuration.takeIf { it != minDuration }
                ?: 0,
            maxDuration = transferDuration.maxDuration.takeIf { it != maxDuration }
                ?: Int.MAX_VALUE,
        )
    }

    private fun buildTripRange(
        filters: TripFiltersImpl,
        defaultTripFilter: TripFiltersImpl,
    ): TravelTimeFilter {

        val travelTime = filters.travelTime.durationRange
        val defaultTravelTime = defaultTripFilter.travelTime.durationRange

        return TravelTimeFilter(
            durationRange = (travelTime.first.takeIf { it != defaultTravelTime.first } ?: 0)..
                (travelTime.last.takeIf { it != defaultTravelTime.last } ?: Int.MAX_VALUE),
        )
    }

    /**
     * Each trip index is looked up in defaultTrips, so that list must have at least as many
     * entries as the current trip filters.
     */
    private fun buildTrips(): List<TripFiltersImpl> {
        return searchResult.tripFilters.mapIndexed { index, tripFilter ->
            tripFilter.copy(
                travelTimeFilter = buildTripRange(tripFilter, defaultTrips[index])
            )
        }
    }

    private fun buildFilters() = run {
        val variantFilters = searchResult.variantFilters

        variantFilters.copy(
            transferDuration = buildVariantRange(variantFilters, defaultFilters),
        )
    }

    /**
     * Each call builds a new holder from the values captured at construction.
     */
    override operator fun invoke(): SearchFiltersHolder {
        return run {
            val filters = searchResult.copy(
                variantFilters = buildFilters(),
                tripFilters = buildTrips()
            )

            SearchFiltersHolder(filters)
        }
    }
}
