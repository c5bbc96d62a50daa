package app.search3

import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.Origin
import app.search.query.Target
import io.reactivex.rxjava3.core.Completable

class RouteUpdater(
    private val searchFormStore: SearchFormStore,
) {

    /**
     * Sets the departure and arrival targets in the search form.
     *
     * @param departure The departure target, or null if not set.
     * @param arrival The arrival target, or null if not set.
     * @return A Completable representing the operation.
     */

    fun setDepartureAndArrival(departure: Origin? = null, arrival: Target? = null): Completable {
        // Both targets default to null, so a call with no arguments dispatches an action with
        // neither departure nor arrival set.
        return searchFormStore.dispatch(SearchFormAction.SetRoute(departure, arrival))
    }
}
