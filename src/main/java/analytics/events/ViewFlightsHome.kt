/*
 * Declares the "view_flights_home" event on SearchParams, with no extra parameters.
 */
package analytics.events

import app.params.SearchParams

class ViewFlightsHome : SearchParams() {
    override val label: String
        get() = "view_flights_home"
}
