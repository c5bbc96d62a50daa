/*
 * Builds the "about_flight_type_tap" analytics event, whose parameters are where the tap came from
 * and the flight type's key.
 */
package serp

import app.params.SearchParams
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.api.booking.model.search.key

internal class AboutFlightTypeTapEvent(
    from: String,
    type: FlightType,
) : SearchParams() {

    override val label: String
        get() = "about_flight_type_tap"

    init {
        put("from", from)
        put("flight_type", type.key)
    }
}
