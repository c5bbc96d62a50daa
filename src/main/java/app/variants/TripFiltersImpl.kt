/*
 * Holds the ten per-trip search filters and replaces one of them at a time in a new copy.
 * applyTripFilterUpdate picks the field by the runtime type of the incoming filter, and
 * applyTransfersCountUpdate rebuilds only the transfers count. Iterating yields all ten as
 * SearchFilter values, so the object can be walked like a collection of filters.
 */
package app.variants

import app.filters.TripCountChange
import app.filters.TripFilterChange
import app.search.filter3.AirlineFilter
import app.search.filter3.ArrivalDateFilter
import app.search.filter3.ArrivalTimeFilter
import app.search.filter3.ArrivalsFilter
import app.search.filter3.DepartureDateFilter
import app.search.filter3.DepartureTimeFilter
import app.search.filter3.DeparturesFilter
import app.search.filter3.SearchFilter
import app.search.filter3.SearchFilters
import app.search.filter3.TrainFilter
import app.search.filter3.TransfersCountFilter
import app.search.filter3.TravelTimeFilter

data class TripFiltersImpl(
    val airlineFilter: AirlineFilter,
    val trainFilter: TrainFilter,
    val arrivalsFilter: ArrivalsFilter,
    val arrivalTimeFilter: ArrivalTimeFilter,
    val departuresFilter: DeparturesFilter,
    val departureTimeFilter: DepartureTimeFilter,
    val travelTimeFilter: TravelTimeFilter,
    val transfersCountFilter: TransfersCountFilter,
    val arrivalDateFilter: ArrivalDateFilter,
    val departureDateFilter: DepartureDateFilter,
) : SearchFilters {
    /**
     * The SearchFilters properties are plain aliases that return the matching constructor fields
     * unchanged.
     */
    override val airline: AirlineFilter get() = airlineFilter
    override val train: TrainFilter get() = trainFilter
    override val arrivals: ArrivalsFilter get() = arrivalsFilter
    override val arrivalTime: ArrivalTimeFilter get() = arrivalTimeFilter
    override val departures: DeparturesFilter get() = departuresFilter
    override val departureTime: DepartureTimeFilter get() = departureTimeFilter
    override val travelTime: TravelTimeFilter get() = travelTimeFilter
    override val transfersCount: TransfersCountFilter get() = transfersCountFilter
    override val arrivalDate: ArrivalDateFilter get() = arrivalDateFilter
    override val departureDate: DepartureDateFilter get() = departureDateFilter

    fun applyTripFilterUpdate(
        action: TripFilterChange,
    ): TripFiltersImpl {
        // This when is an expression with no else, so the compiler requires it to cover every
        // possible type of the filter. A new filter subtype will not compile until it gets its own
        // branch here. Each branch replaces exactly one field, so a TravelTimeFilter change leaves
        // the airline, train and all other filters untouched.
        return when (val filter = action.filter) {
            is AirlineFilter -> copy(airlineFilter = filter)
            is ArrivalsFilter -> copy(arrivalsFilter = filter)
            is ArrivalTimeFilter -> copy(arrivalTimeFilter = filter)

            is DeparturesFilter -> copy(departuresFilter = filter)
            is DepartureTimeFilter -> copy(departureTimeFilter = filter)

            is TransfersCountFilter -> copy(transfersCountFilter = filter)
            is TravelTimeFilter -> copy(travelTimeFilter = filter)
            is TrainFilter -> copy(trainFilter = filter)
            is ArrivalDateFilter -> copy(arrivalDateFilter = filter)
            is DepartureDateFilter -> copy(departureDateFilter = filter)
        }
    }

    fun applyTransfersCountUpdate(
        action: TripCountChange,
    ): TripFiltersImpl {
        // A fresh TransfersCountFilter is built from action.count alone instead of copying the
        // current one, so the previous transfers filter is replaced outright.
        return copy(
            transfersCountFilter = TransfersCountFilter(
                count = action.count
            )
        )
    }

    override fun iterator(): Iterator<SearchFilter> {
        // The order matches the constructor, from airline first to departureDate last. A new list
        // is built on every call, and it always holds ten entries.
        return listOf(
            airline,
            train,
            arrivals,
            arrivalTime,
            departures,
            departureTime,
            travelTime,
            transfersCount,
            arrivalDate,
            departureDate,
        ).iterator()
    }
}
