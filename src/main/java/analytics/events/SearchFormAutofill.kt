/*
 * Builds the "search_form.autofill" event from a SearchQuery, recording the first trip's route and
 * date, an optional return date, passengers, the launch source and the deeplink.
 */
package analytics.events

import app.locale2.DateUtils
import app.params.ReturnParams
import app.search.query.SearchQuery
import search.state.LaunchSource

class SearchFormAutofill(link: String?, searchQuery: SearchQuery, source: LaunchSource) : ReturnParams() {
    init {
        // Each first() call throws NoSuchElementException if trips is empty, so the query must
        // hold at least one trip.
        put("departure_iata_code", searchQuery.trips.first().departure.code)
        put("arrival_iata_code", searchQuery.trips.first().arrival.code)
        put("departure_date", DateUtils.formatIsoDate(searchQuery.trips.first().date.startDate.toDate()))
        // A second trip is optional: with only one trip, getOrNull(1) yields null and return_date
        // is put as null.
        val returnTrip = searchQuery.trips.getOrNull(1)
        val returnDate = returnTrip?.date?.startDate?.toDate()?.let { DateUtils.formatIsoDate(it) }
        put("return_date", returnDate)
        put("passengers", searchQuery.travelGroup.toPassengersParam())
        put("source", source.value)
        put("deeplink", link)
    }

    override val label: String
        get() = "search_form.autofill"
}
