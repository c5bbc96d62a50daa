/*
 * Bundles one value space per search filter with the per-segment travel filters, builds default
 * search criteria from them, and narrows incoming criteria to what the spaces allow. The
 * constructor receives the spaces, the SearchFilters overrides expose them, and applyFilters calls
 * each space's intersect on the matching field of the target's variant filters while remapping its
 * trip filters segment by segment. Instances come from create, which hands the search result to
 * JourneyResult.
 */
package app.journey2

import app.filter.TravelFilter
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
import app.search.model.SearchResult
import app.variants.FiltersImpl
import app.variants.VariantFiltersImpl
import filters.SearchFilters

internal class SearchValueSpaces (
    private val transportModeValueSpace: TransportModeValueSpace,
    private val transferMiscOptionsValueSpace: TransferMiscOptionsValueSpace,
    private val tripFiltersValueSpaces: List<TravelFilter>,
    private val transferDurationValueSpace: TransferDurationValueSpace,
    private val everyTripDurationValueSpace: TransferRange,
    private val firstCityAirportsValueSpace: FirstCityAirportsValueSpace,
    private val secondCityAirportsValueSpace: SecondCityAirportsValueSpace,
    private val airlineCarriersValueSpace: AirlineCarriersValueSpace,
    private val airplaneTypeValueSpace: AirplaneTypeValueSpace,
    private val trainNameValueSpace: TrainNameValueSpace,
    private val transferCitiesValueSpace: TransferCitiesValueSpace,
) : SearchFilters {

    /**
     * Each override below returns one constructor value space, paired by type rather than by name;
     * applyFilters reaches the spaces only through these getters.
     */
    override val route: AirplaneTypeValueSpace
        get() = airplaneTypeValueSpace

    override val timeWindow: AirlineCarriersValueSpace
        get() = airlineCarriersValueSpace

    override val returnRoute: TrainNameValueSpace
        get() = trainNameValueSpace

    override val airlines: TransferCitiesValueSpace
        get() = transferCitiesValueSpace

    override val segments: List<TravelFilter>
        get() = tripFiltersValueSpaces

    override val passengers: TransferRange
        get() = everyTripDurationValueSpace

    override val cabin: SecondCityAirportsValueSpace
        get() = secondCityAirportsValueSpace

    override val prices: TransferDurationValueSpace
        get() = transferDurationValueSpace

    override val baggage: TransportModeValueSpace
        get() = transportModeValueSpace

    override val fareRules: FirstCityAirportsValueSpace
        get() = firstCityAirportsValueSpace

    override val policy: TransferMiscOptionsValueSpace
        get() = transferMiscOptionsValueSpace

    /**
     * Default variant filters: baggage flag off, empty selections, both transfer-misc flags true,
     * trip duration 0 and a transfer-duration range spanning the whole value space, so limits 30
     * and 240 give a 30–240 filter. It must stay declared above searchCriteria, because property
     * initializers run in order and searchCriteria reads it.
     */
    private val filterCriteria = VariantFiltersImpl(
        OnlyWithBaggageFilter(false),
        TransportModeFilter(setOf()),
        TransferDurationFilter(transferDurationValueSpace.lowerLimit, transferDurationValueSpace.upperLimit),
        TransferMiscOptionsFilter(setOf(), true, true),
        EveryTripDurationFilter(0),
        FirstCityAirportsFilter(setOf()),
        SecondCityAirportsFilter(setOf()),
        AirlineCarriersFilter(setOf()),
        AirplaneTypeFilter(setOf()),
        TrainNameFilter(setOf()),
        TransferCitiesFilter(setOf())
    )

    /**
     * Starting criteria are price sorting, the defaults above and each segment's own criteria in
     * segment order.
     */
    val searchCriteria: FiltersImpl = FiltersImpl(
        Sorting(Sorting.SortingVariant.PRICE),
        filterCriteria,
        segments.map { it.criteria }
    )

    // Применяет фильтры к трипу
    fun applyFilters(target: FiltersImpl): FiltersImpl {
        // Trip filters are matched to segments by position: with three segments and two incoming
        // trip filters, the first two are transformed and the third falls back to the segment's
        // default criteria; with four incoming, the fourth is dropped.
        val mapIterator = target.tripFilters.withIndex().iterator()
        val subTrips = segments.map {
            val trip = if (mapIterator.hasNext()) mapIterator.next().value else null
            trip?.let(it::transform) ?: it.criteria
        }
        // Each named variant field is replaced by its space's intersect result; the baggage-only
        // flag is not named, so copy passes it through from target unchanged.
        return target.copy(
            variantFilters = target.variantFilters.copy(
                transportModeFilter = baggage.intersect(target.variantFilters.transportModeFilter),
                transferDuration = prices.intersect(target.variantFilters.transferDuration),
                transferMiscOptions = policy.intersect(target.variantFilters.transferMiscOptions),
                everyTripDuration = passengers.intersect(target.variantFilters.everyTripDuration),
                firstCityAirportsFilter = fareRules.intersect(target.variantFilters.firstCityAirportsFilter),
                secondCityAirportsFilter = cabin.intersect(target.variantFilters.secondCityAirportsFilter),
                airlineCarriersFilter = timeWindow.intersect(target.variantFilters.airlineCarriersFilter),
                airplaneTypeFilter = route.intersect(target.variantFilters.airplaneTypeFilter),
                trainNameFilter = returnRoute.intersect(target.variantFilters.trainNameFilter),
                transferCitiesFilter = airlines.intersect(target.variantFilters.transferCitiesFilter)
            ),
            tripFilters = subTrips.toList()
        )
    }

    companion object {
        /**
         * Derives every value space from the search result through JourneyResult's builder.
         */
        fun create(searchResult: SearchResult): SearchValueSpaces {
            return JourneyResult(searchResult).build()
        }
    }
}
