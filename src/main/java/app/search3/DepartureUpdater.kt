package app.search3

import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.DateSelection
import io.reactivex.rxjava3.core.Completable

class DepartureUpdater(
    private val searchFormStore: SearchFormStore,
) {

    /**
     * Updates the departure and return dates in the search form.
     * @param departure The departure date selection.
     * @param returnDate The return date selection, or null if not applicable.
     * @return A Completable that represents the completion of the operation.
     */

    fun setDepartureAndReturn(departure: DateSelection, returnDate: DateSelection?): Completable {
        // Both dates travel in one action; a null return date is passed on as null rather than
        // left out.
        return searchFormStore.dispatch(SearchFormAction.SetDates(departure, returnDate))
    }
}
