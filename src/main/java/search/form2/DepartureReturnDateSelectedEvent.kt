/*
 * Records the dates chosen on the search form, with the source screen and trip position.
 */
package search.form2

import app.params.ReturnParams
import app.screen.Screen
import java.util.Date

class DepartureReturnDateSelectedEvent(
    departureDate: Date,
    returnDate: Date?,
    source: Screen,
    tripIndex: Int,
    isCompositeTrip: Boolean,
) : ReturnParams() {

    init {
        put("departure_date", formatDate(departureDate))
        // formatDate runs only when a return date exists; otherwise the value put is null.
        put("return_date", returnDate?.let(::formatDate))
        put("source", source.value)
        // One-based, so tripIndex 2 is sent as 3.
        put("trip_index", tripIndex + 1)
        put("is_complex_trip", isCompositeTrip)
    }

    override val label: String =
        "search_form.departure_return_date.selected"
}
