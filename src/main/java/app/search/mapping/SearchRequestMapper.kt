/*
 * Builds the network search request from a query and its options. invoke turns each trip into a
 * Trip whose date field depends on the kind of date, counts travelers from the travel group, and
 * adds a fresh request id, the agent name from the result provider, uppercased locale codes and
 * the sort currently chosen in the filter state. Targets other than a location or a country code
 * make the mapping throw instead of producing a request.
 */
package app.search.mapping

import app.filters.FiltersHolder
import app.search.model5.SearchTravelGroup
import app.search.query.AnyWhereTarget
import app.search.query.CompositeTarget
import app.search.query.CountryCode
import app.search.query.DateRange
import app.search.query.DaysCount
import app.search.query.LocationTarget
import app.search.query.SearchOptions2
import app.search.query.SearchQuery
import app.search.query.SingleDate
import app.search.query.Target2
import app.search.query.TripParams
import app.util4.JodaDates
import booking.core.providers.ResultProvider
import rail.routing.LocationCode
import ru.zenvinex.core.main.utils.nullIfBlank
import ru.zenvinex.search.internal.data.network.model.DateRangeJson
import ru.zenvinex.search.internal.data.network.model.SearchRequest
import ru.zenvinex.search.internal.data.network.model.StayRangeJson
import ru.zenvinex.search.internal.data.network.model.Travelers
import ru.zenvinex.search.internal.data.network.model.Trip
import java.util.Locale
import java.util.UUID

/**
 * Used as a plain function value; the result provider and the filter state are both read again on
 * every call, not captured at construction.
 */
class SearchRequestMapper(
    private val searchConfigProvider: FiltersHolder,
    private val getSearchAgent: ResultProvider,
) : (SearchQuery, SearchOptions2) -> SearchRequest {

    private fun toTravelers(travelGroup: SearchTravelGroup) = Travelers(
        adults         = travelGroup.adults,
        children       = travelGroup.countChildren(),
        infants        = travelGroup.countYoungPassengers(),
        childrenAges = travelGroup.childrenAges,
    )

    /**
     * Exactly one of date, dateRange and stayRange is set per trip, e.g. DaysCount(3, 7) gives
     * stayRange (3, 7) with date and dateRange null; calendar dates are sent as yyyy-MM-dd.
     */
    private fun toTrip(params: TripParams) = when (val date = params.date) {
        is SingleDate -> buildTrip(params, date = JodaDates.formatPattern(date.date, "yyyy-MM-dd"))
        is DateRange -> buildTrip(params, dateRange = DateRangeJson(
            JodaDates.formatPattern(date.startDate, "yyyy-MM-dd"), JodaDates.formatPattern(date.endDate, "yyyy-MM-dd")
        ))
        is DaysCount -> buildTrip(params, stayRange = StayRangeJson(date.minDays, date.maxDays))
    }

    /**
     * The departure side uses the origin code of params.departure, while the arrival side converts
     * the arrival target itself.
     */
    private fun buildTrip(
        params: TripParams,
        date: String? = null,
        dateRange: DateRangeJson? = null,
        stayRange: StayRangeJson? = null
    ) = Trip(
        departureCode = params.departure.originCode.requestString(),
        arrivalCode = params.arrival.requestString(),
        date = date,
        dateRange = dateRange,
        stayRange = stayRange,
    )

    /**
     * error() throws IllegalStateException, so a query whose trip targets a composite or anywhere
     * target fails the whole invoke call.
     */
    private fun Target2.requestString(): String = when (this) {
        is LocationTarget -> this.locationCode.requestString()
        is CountryCode -> this.code
        is CompositeTarget -> error("Поиск по мультигородам не поддерживается")
        AnyWhereTarget -> error("Поиск по направлению \"куда-угодно\" не поддерживается")
    }

    /**
     * IATAX codes go out unchanged, while RZD codes get a "Rzd:" prefix, e.g. code 123 becomes
     * "Rzd:123".
     */
    private fun LocationCode.requestString(): String = when (this.type) {
        LocationCode.CodeType.IATAX -> code
        LocationCode.CodeType.RZD -> "Rzd:$code"
    }

    override fun invoke(query: SearchQuery, options: SearchOptions2): SearchRequest {
        // A new random id on every call, so two requests built from the same query never share an
        // id.
        val requestId = UUID.randomUUID().toString()
        val trips = query.trips.map { toTrip(it) }
        val travelers = toTravelers(query.travelGroup)
        val cabinClass = query.cabinClass

        val agent = getSearchAgent().name

        // Locale.ENGLISH keeps the uppercasing independent of the device locale, e.g. "ru" becomes
        // "RU"; an absent option stays null.
        val language = options.languageCode?.code?.uppercase(Locale.ENGLISH)
        val currency = options.currency?.code?.uppercase(Locale.ENGLISH)
        val country = options.country?.code?.uppercase(Locale.ENGLISH)
        val sort = searchConfigProvider.filterState.selectedSort.nullIfBlank()
        return SearchRequest(
            requestId = requestId,
            trips = trips,
            travelers = travelers,
            cabinClass = cabinClass,
            searchAgent = agent,
            language = language,
            currency = currency,
            country = country,
            initialSearchSort = sort,
        )
    }
}
