/*
 * Holds exactly one filter of each of eleven kinds as an immutable FilterOptions value. Changes go
 * through applyFilter, which picks the slot by the runtime type of the incoming filter and leaves
 * the receiver untouched, so earlier instances stay valid. Iteration yields the same eleven
 * filters in constructor order. Seven slots are stored under names ending in Filter and reach
 * FilterOptions through forwarding getters, while the other four override the interface properties
 * directly.
 */
package app.variants

import app.filters.FilterChange
import app.search.filter3.AirlineCarriersFilter
import app.search.filter3.AirplaneTypeFilter
import app.search.filter3.EveryTripDurationFilter
import app.search.filter3.FilterOptions
import app.search.filter3.FirstCityAirportsFilter
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.SecondCityAirportsFilter
import app.search.filter3.TrainNameFilter
import app.search.filter3.TransferCitiesFilter
import app.search.filter3.TransferDurationFilter
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransportModeFilter
import app.search.filter3.VariantFilter

data class VariantFiltersImpl(
    override val onlyWithBaggage: OnlyWithBaggageFilter,
    val transportModeFilter: TransportModeFilter,
    override val transferDuration: TransferDurationFilter,
    override val transferMiscOptions: TransferMiscOptionsFilter,
    override val everyTripDuration: EveryTripDurationFilter,
    val firstCityAirportsFilter: FirstCityAirportsFilter,
    val secondCityAirportsFilter: SecondCityAirportsFilter,
    val airlineCarriersFilter: AirlineCarriersFilter,
    val airplaneTypeFilter: AirplaneTypeFilter,
    val trainNameFilter: TrainNameFilter,
    val transferCitiesFilter: TransferCitiesFilter
) : FilterOptions {
    /**
     * These getters only forward to the stored properties, so the interface name and the stored
     * name return the same instance.
     */
    override val transportModes: TransportModeFilter get() = transportModeFilter
    override val firstCityAirports: FirstCityAirportsFilter get() = firstCityAirportsFilter
    override val secondCityAirports: SecondCityAirportsFilter get() = secondCityAirportsFilter
    override val airlineCarriers: AirlineCarriersFilter get() = airlineCarriersFilter
    override val airplaneType: AirplaneTypeFilter get() = airplaneTypeFilter
    override val trainName: TrainNameFilter get() = trainNameFilter
    override val transferCities: TransferCitiesFilter get() = transferCitiesFilter

    /** Returns a copy with the filter slot matching the action's filter type replaced. */
    fun applyFilter(action: FilterChange): VariantFiltersImpl {
        // Reading the property once into a local lets each is-check smart-cast filter for the copy
        // call.
        val filter = action.filter

        // With no else branch this when compiles only if every subtype of the filter type is
        // listed, so a new filter kind needs a branch here; it also needs an entry in iterator to
        // be visited.
        return when (filter) {
            is OnlyWithBaggageFilter -> copy(onlyWithBaggage = filter)
            is TransportModeFilter -> copy(transportModeFilter = filter)
            is TransferDurationFilter -> copy(transferDuration = filter)
            is TransferMiscOptionsFilter -> copy(transferMiscOptions = filter)
            is EveryTripDurationFilter -> copy(everyTripDuration = filter)
            is FirstCityAirportsFilter -> copy(firstCityAirportsFilter = filter)
            is SecondCityAirportsFilter -> copy(secondCityAirportsFilter = filter)
            is AirlineCarriersFilter -> copy(airlineCarriersFilter = filter)
            is AirplaneTypeFilter -> copy(airplaneTypeFilter = filter)
            is TrainNameFilter -> copy(trainNameFilter = filter)
            is TransferCitiesFilter -> copy(transferCitiesFilter = filter)
        }
    }

    /**
     * Builds a new array on each call, so iteration reflects this instance's current slots: the
     * first item is onlyWithBaggage and the eleventh is transferCitiesFilter.
     */
    override fun iterator(): Iterator<VariantFilter> {
        return arrayOf<VariantFilter>(
            onlyWithBaggage,
            transportModeFilter,
            transferDuration,
            transferMiscOptions,
            everyTripDuration,
            firstCityAirportsFilter,
            secondCityAirportsFilter,
            airlineCarriersFilter,
            airplaneTypeFilter,
            trainNameFilter,
            transferCitiesFilter
        ).iterator()
    }

}
