package app.search.filter3

/**
 * The analytics events read each FilterOptions slot under its filter type's name
 * (currencyInfo.airlineCarriersFilter …), the way VariantFiltersImpl names its own slots.
 */
val FilterOptions.transportModeFilter: TransportModeFilter get() = transportModes
val FilterOptions.airlineCarriersFilter: AirlineCarriersFilter get() = airlineCarriers
val FilterOptions.airplaneTypeFilter: AirplaneTypeFilter get() = airplaneType
val FilterOptions.onlyWithBaggageFilter: OnlyWithBaggageFilter get() = onlyWithBaggage
val FilterOptions.transferDurationFilter: TransferDurationFilter get() = transferDuration
val FilterOptions.transferMiscOptionsFilter: TransferMiscOptionsFilter get() = transferMiscOptions
val FilterOptions.firstCityAirportsFilter: FirstCityAirportsFilter get() = firstCityAirports
val FilterOptions.secondCityAirportsFilter: SecondCityAirportsFilter get() = secondCityAirports
val FilterOptions.transferCitiesFilter: TransferCitiesFilter get() = transferCities
val FilterOptions.everyTripDurationFilter: EveryTripDurationFilter get() = everyTripDuration
