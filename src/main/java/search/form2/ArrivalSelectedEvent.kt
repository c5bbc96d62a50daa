/*
 * Records which arrival location was picked on the search form: its code, source screen, trip
 * position and whether the trip is composite.
 */
package search.form2

import app.analytics.events2.TripLocationParams
import app.params.ReturnParams

class ArrivalSelectedEvent(params: TripLocationParams) : ReturnParams() {

    init {
        put("iata_code", params.locationCode.code)
        put("source", params.source.value)
        // Sent one-based, so a tripIndex of 0 goes out as 1.
        put("trip_index", params.tripIndex + 1)
        put("is_complex_trip", params.compositeTrip)
    }

    override val label: String =
        "search_form.arrival.selected"
}
