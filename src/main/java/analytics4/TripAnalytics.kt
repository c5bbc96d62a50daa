/*
 * Writes route parameters: IATA codes, departure and return dates, passenger counts and cabin
 * class. Three adapters build them from a SearchQuery, a booked order or a chosen SearchVariant,
 * and all of them call putRouteDetails. putRouteDetails puts the nine keys and formats dates as
 * ISO date-time. The query and order adapters return their argument for chaining and put nothing
 * when it is null.
 */
package analytics4

import app.locale2.DateUtils
import app.params.ParamsBase
import app.search.model.SearchVariant
import app.search.query.DateSelection
import app.search.query.SearchQuery
import java.util.Date
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.mainflow.data.network.model.getAllPassengersCount

internal fun <T : SearchQuery?> ParamsBase.putSearchRouteParams(
    searchQuery: T,
    departureDate: DateSelection? = null,
    returnDate: DateSelection? = null
): T {
    if (searchQuery != null) {
        // With no trips, codes and dates stay null, but passenger counts and cabin class are still
        // put.
        val firstTrip = searchQuery.trips.firstOrNull()
        val backTrip = searchQuery.run {
            // As in the search-date parameters, the second trip counts as the return only when
            // there are at most two trips.
            if (2 < trips.size) null else trips.getOrNull(1)
        }

        val departureDateSelection = departureDate
            ?: firstTrip?.date
        // Explicit overrides win over query dates, and only each selection's start date is
        // reported.
        val returnDateSelection = returnDate ?: backTrip?.date

        putRouteDetails(
            departureIataCode = firstTrip?.departure?.code,
            arrivalIataCode = firstTrip?.arrival?.code,
            departureDate = departureDateSelection?.startDate?.toDate(),
            returnDate = returnDateSelection?.startDate?.toDate(),
            passengers = searchQuery.travelGroup.passengersCount,
            adults = searchQuery.travelGroup.adultsCount,
            childs = searchQuery.travelGroup.childrenCount,
            infants = searchQuery.travelGroup.infantsCount,
            cabinClass = searchQuery.cabinClass.code
        )
    }
    return searchQuery
}

internal fun <T : BaseTicketResponse?> ParamsBase.putOrderRouteParams(order: T): T {
    if (order != null) {
        // The order's counts come from getAllPassengersCount, and totalPassengersCount is used for
        // passengers.
        val passengersCount = order.getAllPassengersCount()
        putRouteDetails(
            departureIataCode = order.departureCityCode,
            arrivalIataCode = order.arrivalCityCode,
            departureDate = order.toDepartureTime,
            returnDate = order.backDepartureTime,
            passengers = passengersCount.totalPassengersCount,
            adults = passengersCount.adults,
            childs = passengersCount.children,
            infants = passengersCount.infants,
            cabinClass = order.cabinType
        )
    }

    return order
}

fun ParamsBase.putVariantRouteParams(
    baseVariant: SearchVariant,
    searchQuery: SearchQuery
) {
    putRouteDetails(
        departureIataCode = baseVariant.trips.first().departure.code,
        arrivalIataCode = baseVariant.trips.last().arrival.code,
        departureDate = baseVariant.trips.first().departureTime.toDate(),
        returnDate = baseVariant.trips.run { if (2 < size) null else getOrNull(1) }?.departureTime?.toDate(),
        passengers = searchQuery.travelGroup.passengersCount,
        adults = searchQuery.travelGroup.adultsCount,
        childs = searchQuery.travelGroup.childrenCount,
        infants = searchQuery.travelGroup.infantsCount,
        cabinClass = searchQuery.cabinClass.code
    )
}

fun ParamsBase.putRouteDetails(
    departureIataCode: String?,
    arrivalIataCode: String?,
    departureDate: Date?,
    returnDate: Date?,
    passengers: Int,
    adults: Int,
    childs: Int,
    infants: Int,
    cabinClass: String?
) {
    put(
        "departure_iata_code",
        departureIataCode
    )
    put(
        "arrival_iata_code",
        arrivalIataCode
    )
    // Dates are put as null when absent.
    put(
        "departure_date",
        departureDate?.let { DateUtils.formatIsoDateTime(it) }
    )
    put(
        "return_date",
        returnDate?.let { DateUtils.formatIsoDateTime(it) }
    )
    put(
        "passengers",
        passengers
    )
    put(
        "adults",
        adults
    )
    put(
        "childs",
        childs
    )
    put(
        "infants",
        infants
    )
    put(
        "cabin_class",
        cabinClass
    )
}
