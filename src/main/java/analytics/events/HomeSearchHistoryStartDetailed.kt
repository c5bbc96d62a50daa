/*
 * Declares the "home.search_history.start" label, shared with HomeSearchHistoryStart, but on
 * ReturnParams.
 */
package analytics.events

import app.params.ReturnParams

class HomeSearchHistoryStartDetailed : ReturnParams() {
    override val label: String
        get() = "home.search_history.start"
}
