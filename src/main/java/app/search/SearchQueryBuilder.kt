/*
 * Collects passengers, cabin class and trips, then builds a SearchQuery. Passengers and cabin
 * class have defaults, but trips start empty, so addTrip or addTrips must run before build.
 */
package app.search

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.SearchQuery
import app.search.query.TripParams

@Suppress("UNUSED")
public class SearchQueryBuilder {
    private var passengers: SearchTravelGroup = SearchTravelGroup.default
    private var cabinClass: CabinClass2 = CabinClass2.ECONOMY
    private var trips: List<TripParams> = emptyList()

    public fun setPassengers(travelGroup: SearchTravelGroup) {
        passengers = travelGroup
    }

    public fun setCabinClass(cabinClass: CabinClass2) {
        this.cabinClass = cabinClass
    }

    public fun build(): SearchQuery {
        // check throws IllegalStateException with this message when no trips were set.
        check(value = trips.isNotEmpty(), lazyMessage = { "Невозможно создать SearchQuery без trips" })
        val query = SearchQuery(
            travelGroup = passengers,
            cabinClass = cabinClass,
            trips = trips,
        )
        return query
    }

    public fun <T> addTrips(
        items: Iterable<T>,
        init: TripListBuilder.(T) -> Unit
    ) {
        val builder = TripListBuilder()
        // Every item runs through the same TripListBuilder, so all their trips land in one list;
        // an item whose block calls no addTrip adds nothing.
        items.forEach { item ->
            builder.init(item)
        }
        // Replaces any earlier trips instead of appending, so addTrips followed by addTrip keeps
        // only the second set. An empty items list fails inside TripListBuilder.build with
        // NoSuchElementException, before the check in build is reached.
        trips = builder.build()
    }

    public fun addTrip(
        init: TripListBuilder.() -> Unit
    ) {
        val builder = TripListBuilder()
        builder.init()
        trips = builder.build()
    }
}
