/*
 * Holds filter state as sorting, variant-wide filters and one TripFiltersImpl per trip, and
 * updates it by reducing TripFilterAction values into new immutable copies. reduce picks a handler
 * by action type. Trip-level actions go through mapAt, which rebuilds the trip list and rewrites
 * only the indexed trip through TripFiltersImpl. FilterChange is handed to
 * VariantFiltersImpl.applyFilter.
 */
package app.variants

import app.filters.FilterChange
import app.filters.SortingChange
import app.filters.TripCountChange
import app.filters.TripFilterAction
import app.filters.TripFilterChange
import app.search.filter3.Sorting
import app.search.model.TripDetails

data class FiltersImpl(
    override val sorting: Sorting,
    val variantFilters: VariantFiltersImpl,
    val tripFilters: List<TripFiltersImpl>,
) : TripDetails {
    /**
     * These TripDetails properties are plain aliases, so carrierInfo, currencyInfo and
     * fareBreakdown always read sorting, variantFilters and tripFilters.
     */
    override val carrierInfo: Sorting get() = sorting
    override val currencyInfo: VariantFiltersImpl get() = variantFilters
    override val fareBreakdown: List<TripFiltersImpl> get() = tripFilters

    fun reduce(
        action: TripFilterAction,
    ): FiltersImpl {
        // An action of any type not listed falls to else and gets this same instance back
        // unchanged.
        return when (action) {
            is SortingChange -> applySorting(action)
            is TripFilterChange -> applyTripAction(action)
            is TripCountChange -> applyTripReset(action)
            is FilterChange -> applyVariantAction(action)
            else -> this
        }
    }

    private fun applySorting(
        action: SortingChange,
    ): FiltersImpl {
        return copy(sorting = action.sorting)
    }

    private fun applyTripAction(
        action: TripFilterChange,
    ): FiltersImpl {
        return copy(
            tripFilters = fareBreakdown.mapAt(action.tripIndex) { tripFilters ->
                updateTripFilter(action, tripFilters)
            }
        )
    }

    private fun applyTripReset(
        action: TripCountChange,
    ): FiltersImpl {
        // TripCountChange touches only the transfers count of the indexed trip, and that trip's
        // other filters stay as they were.
        return copy(
            tripFilters = fareBreakdown.mapAt(action.tripIndex) { tripFilters ->
                resetTripFilter(action, tripFilters)
            }
        )
    }

    private fun applyVariantAction(
        action: FilterChange,
    ): FiltersImpl {
        return copy(
            variantFilters = currencyInfo.applyFilter(action)
        )
    }

    private fun updateTripFilter(
        action: TripFilterChange,
        tripFilters: TripFiltersImpl,
    ): TripFiltersImpl {
        return tripFilters.applyTripFilterUpdate(action)
    }

    private fun resetTripFilter(
        action: TripCountChange,
        tripFilters: TripFiltersImpl,
    ): TripFiltersImpl {
        return tripFilters.applyTransfersCountUpdate(action)
    }

    // Applies the mapper only to the element at tripIndex (and to null elements), keeping the rest as they are
    private fun <T> List<T>.mapAt(
        tripIndex: Int,
        mapper: (T) -> T,
    ): List<T> {
        // With three trips and tripIndex 1, trips 0 and 2 are kept as the same objects and trip 1
        // is mapped. A negative or too-large index maps nothing and yields an equal list of the
        // same length.
        val result = ArrayList<T>(size)

        this.forEachIndexed { index, trip ->
            val newTrip = trip.takeUnless { index == tripIndex } ?: mapper(trip)
            result.add(newTrip)
        }

        return result
    }
}
