/*
 * Records a failed search submit: the route summary, per-segment data and which fields were
 * invalid.
 */
package search.form2

import app.params.ReturnParams
import search.state.SearchUiState

class SubmitInvalidEvent(
    state: SearchUiState,
) : ReturnParams() {

    init {
        putRouteSummary(this, state)
        putComplexTrips(this, state)

        // Destructured in order: departure, arrival, departure date.
        val (emptyDep, emptyArr, emptyDate) = state.flags
        put("invalid_departure", emptyDep)
        put("invalid_arrival", emptyArr)
        put("invalid_departure_date", emptyDate)
    }

    override val label: String =
        "search_form.submit.invalid"
}
