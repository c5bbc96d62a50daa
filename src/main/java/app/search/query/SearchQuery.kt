/*
 * Describes a search as a travel group, a cabin class and an ordered list of trips, with derived
 * views and modified copies. Copies are made through the data class copy, and each trip is rebuilt
 * through TripParams.copy and TripParams.reversed.
 */
package app.search.query

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.util4.JodaDates
import rail.routing.LocationCode
import java.io.Serializable
import java.util.Date

data class SearchQuery(val travelGroup: SearchTravelGroup, val cabinClass: CabinClass2, val trips: List<TripParams>) :
    Serializable {
    val locations: Set<LocationCode>
        get() = buildSet {
            // Collects each trip's origin code and, when present, its arrival's departure code,
            // with duplicates merged by the set.
            trips.forEach {
                add(it.departure.originCode)
                add(it.arrival.departureCode ?: return@forEach)
            }
        }

    /**
     * Pairs each trip with the next one, so with fewer than two trips there are no pairs and the
     * result is true.
     */
    fun hasOverlappingTrips(): Boolean = trips.zipWithNext().let { it.isEmpty() || it.any { (a, b) -> a.date.overlaps(b.date, true) } }
    fun hasDistinctTripEnds(): Boolean = trips.any(TripParams::hasDistinctEnds)

    fun reversed(): SearchQuery = copy(trips = trips.map(TripParams::reversed))

    /** Keeps only the first trip with [departureDate], plus its reverse with [returnDate] if given. */
    fun withDates(departureDate: DateSelection, returnDate: DateSelection?): SearchQuery {
        // Reads trips[0], so an empty trip list throws; a reversed trip whose arrival has no
        // origin form keeps its original direction.
        val newTrips = buildList {
            add(trips[0].copy(date = departureDate))
            if (returnDate != null) add(trips[0].reversed().copy(date = returnDate))
        }
        return copy(trips = newTrips)
    }

    /**
     * The trip at index 1 gets the ends swapped, so for C and D it becomes D to C; a null argument
     * or a null conversion keeps the trip's existing end.
     */
    fun withRoute(departure: Origin?, arrival: Target2?): SearchQuery =
        copy(trips = trips.mapIndexed { i, t -> if (i == 1) t.copy(departure = arrival?.asOrigin(), arrival = departure?.asTarget()) else t.copy(departure = departure, arrival = arrival) })


    /**
     * True when any trip's date is something other than a SingleDate.
     */
    fun hasSingleDateTrip(): Boolean = trips.any { it.date !is SingleDate }
    /**
     * True only when JodaDates.isWithin holds against every trip's selection, and also true for an
     * empty trip list.
     */
    fun isDateOutsideTrips(date: Date): Boolean = trips.all { JodaDates.isWithin(date, it.date, true) }
}
