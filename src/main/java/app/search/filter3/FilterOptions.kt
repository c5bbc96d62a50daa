package app.search.filter3

import common.TravelerListMarker

/**
 * Holds one property per VariantFilter. The two city-airport properties share BaseAirportsFilter,
 * so both can be read through selectedAirports.
 */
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
}
