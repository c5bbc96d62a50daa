/*
 * Gathers TripParams, one per addTrip call, each built by its own TripTargetBuilder. build
 * validates the first trip and returns the list.
 */
package app.search

import app.search.query.DaysCount
import app.search.query.TripParams

@Suppress(names = ["UNUSED"])
public class TripListBuilder internal constructor() {
    private val trips: MutableList<TripParams> = mutableListOf()

    public fun build(): List<TripParams> {
        // first() throws NoSuchElementException when no trip was added.
        val first = trips.first()
        val date = first.date
        // Only the first trip is checked, so later trips may still use DaysCount.
        check(date !is DaysCount) { """"Выбор количества дней" недопустим для первого трипа""" }
        return trips
    }

    public fun addTrip(init: TripTargetBuilder.() -> Unit) {
        val tripTargetBuilder = TripTargetBuilder()
        tripTargetBuilder.init()
        val build = tripTargetBuilder.build()
        trips.add(build)
    }
}
