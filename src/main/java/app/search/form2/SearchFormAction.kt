/*
 * Actions that SearchFormStore applies to the current query: replace it outright, reset it, or set
 * the route, dates, or passengers together with cabin class.
 */
package app.search.form2

import app.search.model5.CabinClass2 as CabinClass
import app.search.model5.SearchTravelGroup
import app.search.query.DateSelection
import app.search.query.LocationTarget
import app.search.query.Origin
import app.search.query.SearchQuery
import app.search.query.Target2 as Target
import app.search.query.normalizeLocation
import rail.routing.LocationCode

sealed interface SearchFormAction {
    /**
     * Replaces the whole query; the store stores it with set, not update, so the previous query is
     * ignored.
     */
    class SetQuery(val searchQuery: SearchQuery) : SearchFormAction

    /**
     * Being an object, it is matched in dispatch by equality, not by type.
     */
    object ResetQuery : SearchFormAction

    class SetRoute(
        val departure: Origin?,
        val arrival: Target?
    ) : SearchFormAction {
        /**
         * Takes raw location codes, normalizes them and wraps them through LocationTarget.of; a
         * null code stays null for that side of the route.
         */
        constructor(
            departure: LocationCode?,
            arrival: LocationCode?
        ) : this(
            departure = departure
                ?.let(::normalizeLocation)
                ?.let(LocationTarget::of),
            arrival = arrival
                ?.let(::normalizeLocation)
                ?.let(LocationTarget::of)
        )
    }

    class SetDates(
        val departure: DateSelection,
        val returnDate: DateSelection?
    ) : SearchFormAction

    /**
     * Travel group and cabin class always arrive together, so one action updates both.
     */
    class SetPassengers(
        val travelGroup: SearchTravelGroup,
        val cabinClass: CabinClass
    ) : SearchFormAction
}
