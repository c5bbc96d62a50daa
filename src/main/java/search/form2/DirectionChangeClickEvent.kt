/*
 * Records a click that swaps direction on the search form, keeping the departure and arrival codes
 * and the source screen.
 */
package search.form2

import app.params.ReturnParams
import app.screen.Screen
import rail.routing.LocationCode

class DirectionChangeClickEvent(
    departureCode: LocationCode,
    arrivalCode: LocationCode,
    source: Screen,
) : ReturnParams() {

    init {
        put("departure_iata_code", departureCode.code)
        put("arrival_iata_code", arrivalCode.code)
        put("source", source.value)
    }

    override val label: String =
        "search_form.direction_change.click"
}
