/*
 * Builds the starting filter set for a search from an InitFilters action: sorting by price, a
 * baggage filter switched by the action, direct-only transfers when the action enables them, and
 * every other filter at a fixed default.
 */
package app.search.flow

import app.filters.InitFilters
import app.search.filter3.AirlineCarriersFilter
import app.search.filter3.AirplaneTypeFilter
import app.search.filter3.EveryTripDurationFilter
import app.search.filter3.FirstCityAirportsFilter
import app.search.filter3.OnlyWithBaggageFilter
import app.search.filter3.SecondCityAirportsFilter
import app.search.filter3.Sorting
import app.search.filter3.TrainNameFilter
import app.search.filter3.TransferCitiesFilter
import app.search.filter3.TransferDurationFilter
import app.search.filter3.TransferMiscOptionsFilter
import app.search.filter3.TransportModeFilter
import app.variants.FiltersImpl
import app.variants.VariantFiltersImpl

/**
 * Public entry point; it returns exactly what buildFilters builds.
 */
fun createFilters(action: InitFilters): FiltersImpl =
    buildFilters(action)

/**
 * Every call makes a new FiltersImpl. Only two inputs come from the action: isBaggageFilterEnabled
 * and isDirectEnabled. Everything else is fixed: transfer duration spans 0 to Int.MAX_VALUE, the
 * night transfer and airport change flags are true, every trip duration is 0, each selection set
 * starts empty and tripFilters is an empty list.
 */
private fun buildFilters(action: InitFilters): FiltersImpl =
    FiltersImpl(
        sorting = Sorting(
            variant = Sorting.SortingVariant.PRICE,
        ),
        variantFilters = VariantFiltersImpl(
            onlyWithBaggage = OnlyWithBaggageFilter(action.isBaggageFilterEnabled),
            transportModeFilter = TransportModeFilter(selectedModes = emptySet()),
            transferDuration = TransferDurationFilter(
                minDuration = 0,
                maxDuration = Int.MAX_VALUE
            ),
            transferMiscOptions = TransferMiscOptionsFilter(
                availableTransferCount = when {
                    // With direct enabled the allowed transfer counts are exactly {0}; otherwise
                    // the set is empty.
                    action.isDirectEnabled -> {
                        setOf(0)
                    }
                    else -> emptySet()
                },
                nightTransfer = true,
                airportChange = true,
            ),
            everyTripDuration = EveryTripDurationFilter(0),
            firstCityAirportsFilter = FirstCityAirportsFilter(selectedAirports = emptySet()),
            secondCityAirportsFilter = SecondCityAirportsFilter(selectedAirports = emptySet()),
            airlineCarriersFilter = AirlineCarriersFilter(selectedAirlines = emptySet()),
            airplaneTypeFilter = AirplaneTypeFilter(selectedCodes = emptySet()),
            trainNameFilter = TrainNameFilter(selectedCodes = emptySet()),
            transferCitiesFilter = TransferCitiesFilter(selectedCities = emptySet()),
        ),
        tripFilters = emptyList()
    )
