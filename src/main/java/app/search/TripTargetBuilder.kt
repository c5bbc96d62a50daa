/*
 * Assembles one TripParams from a departure, an arrival and a date; build requires all three. Each
 * endpoint can be set directly, from a LocationCode, or from a list of CodedValue. The list
 * setters convert each element: arrival accepts locations, country codes and the anywhere target,
 * while departure accepts only locations. A nested CompositeTarget is rejected by both.
 */
package app.search

import app.search.query.AnyWhereTarget
import app.search.query.CodedValue
import app.search.query.CompositeTarget
import app.search.query.CountryCode
import app.search.query.DateSelection
import app.search.query.LocationTarget
import app.search.query.Origin
import app.search.query.Target2
import app.search.query.TripParams
import app.search.query.normalizeLocation
import rail.routing.LocationCode

@Suppress("UNUSED")
public class TripTargetBuilder internal constructor() {
    private var departure: Origin? = null
    private var arrival: Target2? = null
    private var date: DateSelection? = null

    /**
     * The when has no else branch, so it covers every CodedValue subtype, and a new subtype needs
     * a branch here.
     */
    private fun toArrivalTarget(p: CodedValue): Target2? {
        val result: Target2? = when (p) {
            is LocationTarget -> p
            is CountryCode -> p
            is AnyWhereTarget -> p
            is CompositeTarget -> null
        }
        return result
    }

    // Only a single location can be a departure point
    private fun toDepartureTarget(p: CodedValue): Origin? {
        val result: Origin? = when (p) {
            is LocationTarget -> p
            is CompositeTarget -> null
            is CountryCode -> null
            // Matched by equality rather than is, because AnyWhereTarget is used as a single
            // object.
            AnyWhereTarget -> null
        }
        return result
    }

    @Suppress("UNUSED")
    public fun setArrival(target: Target2) {
        arrival = target
    }

    public fun setArrivalTargets(tripTargets: List<CodedValue>) {
        // [CountryCode] gives that code, and [CompositeTarget] gives null, which build then
        // rejects. [LocationTarget, CompositeTarget] gives a CompositeTarget holding only the
        // location. An empty list also takes the else branch and yields an empty CompositeTarget,
        // not null.
        arrival = if (tripTargets.size == 1) {
            val first = tripTargets.first()
            toArrivalTarget(first)
        } else {
            val data = tripTargets.mapNotNull { p -> toArrivalTarget(p) }
            CompositeTarget(data)
        }
    }

    @Suppress("UNUSED")
    public fun setArrivalLocation(locationCode: LocationCode) {
        // The code is normalized before LocationTarget.of wraps it.
        arrival = LocationTarget.of(locationCode.normalizeLocation())
    }

    /**
     * Fields are checked in the order departure, arrival, date; the first missing one throws
     * IllegalStateException.
     */
    public fun build(): TripParams {
        return TripParams(
            departure = checkNotNull(departure) { "Поле departure обязательно для trip" },
            arrival = checkNotNull(arrival) { "Поле arrival обязательно для trip" },
            date = checkNotNull(date) { "Дата обязательна для создания trip" }
        )
    }

    @Suppress("UNUSED")
    public fun setDeparture(target: Origin) {
        departure = target
    }

    public fun setDepartureTargets(tripTargets: List<CodedValue>) {
        // [CountryCode] gives null, while [LocationTarget, CountryCode] gives a CompositeTarget
        // holding only the location.
        departure = if (tripTargets.size == 1) {
            val first = tripTargets.first()
            toDepartureTarget(first)
        } else {
            val data = tripTargets.mapNotNull { p -> toDepartureTarget(p) }
            CompositeTarget(data)
        }
    }

    @Suppress("UNUSED")
    public fun setDepartureLocation(locationCode: LocationCode) {
        departure = LocationTarget.of(locationCode.normalizeLocation())
    }

    @Suppress("UNUSED")
    public fun setDate(dateSelection: DateSelection?) {
        date = dateSelection
    }
}
