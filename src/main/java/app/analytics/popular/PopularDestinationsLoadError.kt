/*
 * Builds the event for a failed load of the popular destinations section, giving the departure
 * code and the error text.
 */
package app.analytics.popular

import app.params.ReturnParams
import rail.routing.LocationCode

internal class PopularDestinationsLoadError(departureCode: LocationCode, errorMessage: String?) :
    ReturnParams() {
    override val label: String = "home.popular_destinations_section.page_load.error"

    init {
        put("departure_iata_code", departureCode.code)
        // errorMessage may be null, and it is passed on to put as is.
        put("error_message", errorMessage)
    }
}
