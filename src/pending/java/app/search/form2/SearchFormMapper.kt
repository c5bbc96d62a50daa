package app.search.form2

import app.locale2.DateUtils
import app.search.SearchQueryBuilder
import app.search.TripListBuilder
import app.search.TripTargetBuilder
import app.search.query.DateSelection
import app.search.query.SearchQuery
import searchform.SearchFormState

/**
 * Builds a one-trip query from the form's origin, destination, passengers and cabin class.
 */
fun SearchFormState.toSearchQuery(): SearchQuery {
    val builder = SearchQueryBuilder()
    builder.passengers(passengers)
    builder.cabinClass(cabinClass)
    builder.trips {
        buildTrip(this@toSearchQuery)
    }
    return builder.build()
}

private fun TripListBuilder.buildTrip(form: SearchFormState) {
    trip {
        buildTrip(form)
    }
}

private fun TripTargetBuilder.buildTrip(form: SearchFormState) {
    departure(form.origin)
    arrival(form.destination)
    // The date comes from the clock, not the form: always the start of today.
    date(
        DateSelection.fromDate(
            DateUtils.startOfDay(DateUtils.now())
        )
    )
}
