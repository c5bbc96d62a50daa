/*
 * Gathers the variant filters, one property per filter kind, and can be iterated as VariantFilter
 * values. Which filters the iteration yields, and in what order, is left to the implementer. Each
 * alias getter below reads its primary property on every call, so an alias and its primary always
 * agree.
 */
package app.search.filter3

import common.TravelerListMarker

interface FilterOptions : Iterable<VariantFilter>, TravelerListMarker {
    val transportModes: TransportModeFilter
    val airlineCarriers: AirlineCarriersFilter
    val airplaneType: AirplaneTypeFilter
    val onlyWithBaggage: OnlyWithBaggageFilter
    val transferDuration: TransferDurationFilter
    val transferMiscOptions: TransferMiscOptionsFilter
    /** The transfer options, as the result counters read them. */
    val defaultTransfers: TransferMiscOptionsFilter get() = transferMiscOptions
    val trainName: TrainNameFilter
    val firstCityAirports: FirstCityAirportsFilter
    val secondCityAirports: SecondCityAirportsFilter
    val transferCities: TransferCitiesFilter
    val everyTripDuration: EveryTripDurationFilter

    /** The same filters under the names that the filter screen's builder reads. */
    val baggage: OnlyWithBaggageFilter get() = onlyWithBaggage
    val modes: TransportModeFilter get() = transportModes
    val transferFlags: TransferMiscOptionsFilter get() = transferMiscOptions
    val travelTime: EveryTripDurationFilter get() = everyTripDuration
    val selectedCities: TransferCitiesFilter get() = transferCities
    val selectedTransports: TrainNameFilter get() = trainName
    /**
     * selectedStations returns the airplane type filter, not an airport or city filter.
     */
    val selectedStations: AirplaneTypeFilter get() = airplaneType
    val selectedCarriers: AirlineCarriersFilter get() = airlineCarriers
    /**
     * Only the first city's airports sit under this name; the second city's are under
     * selectedArrivalAirports.
     */
    val selectedAirports: FirstCityAirportsFilter get() = firstCityAirports
    val selectedArrivalAirports: SecondCityAirportsFilter get() = secondCityAirports
}
