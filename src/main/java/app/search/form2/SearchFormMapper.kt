/*
 * Converts a SearchFormState into a SearchQuery through SearchQueryBuilder: passengers and cabin
 * class are copied and one trip from origin to destination is added.
 */
package app.search.form2

import app.locale2.DateUtils
import app.search.SearchQueryBuilder
import app.search.TripListBuilder
import app.search.TripTargetBuilder
import app.search.query.DateSelection
import app.search.query.SearchQuery
import searchform.SearchFormState

fun SearchFormState.toSearchQuery(): SearchQuery {
    val builder = SearchQueryBuilder()
    builder.setPassengers(passengers)
    builder.setCabinClass(cabinClass)
    // Inside this lambda the receiver is a TripListBuilder, so buildTrip resolves to the
    // TripListBuilder overload below.
    builder.addTrip {
        buildTrip(this@toSearchQuery)
    }
    return builder.build()
}

private fun TripListBuilder.buildTrip(form: SearchFormState) {
    addTrip {
        // Within the inner addTrip lambda this call resolves to the TripTargetBuilder overload
        // through the closest receiver.
        buildTrip(form)
    }
}

private fun TripTargetBuilder.buildTrip(form: SearchFormState) {
    setDepartureLocation(form.origin)
    setArrivalLocation(form.destination)
    // The date is always the start of today; no date is read from the form state.
    setDate(
        DateSelection.fromDate(
            DateUtils.startOfDay(DateUtils.now())
        )
    )
}
