/*
 * Declares the public "home.search_history.start" event on SearchParams, with no extra parameters.
 */
package analytics.events

import app.params.SearchParams

class HomeSearchHistoryStart : SearchParams() {
    override val label: String
        get() = "home.search_history.start"
}
