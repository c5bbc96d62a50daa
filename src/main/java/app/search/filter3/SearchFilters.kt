/*
 * Gathers the search filters, one property per filter kind, and can be iterated as SearchFilter
 * values. The two date aliases at the end read their primary properties on every call.
 */
package app.search.filter3

import common.TravelerListMarker

interface SearchFilters : Iterable<SearchFilter>, TravelerListMarker {

    val airline: AirlineFilter
    val arrivalDate: ArrivalDateFilter
    val arrivals: ArrivalsFilter
    val arrivalTime: ArrivalTimeFilter
    val departureDate: DepartureDateFilter
    val departures: DeparturesFilter
    val departureTime: DepartureTimeFilter
    val train: TrainFilter
    val travelTime: TravelTimeFilter
    val transfersCount: TransfersCountFilter

    /** The date filters under the names that the filter screen's builder reads. */
    val departure: DepartureDateFilter get() = departureDate
    /**
     * returnDeparture returns the arrival date filter, not a departure filter.
     */
    val returnDeparture: ArrivalDateFilter get() = arrivalDate

}
