/*
 * Builds the parameters for a flexible-dates click from the current query and the chosen dates.
 * Two analytics helpers write into this same object in turn: first route details, then date
 * details. The click's tab is added last.
 */
package search.form2

import analytics4.SearchDatesAnalytics
import analytics4.TripAnalytics
import app.params.ReturnParams
import app.search.query.DateSelection
import app.search.query.SearchQuery
import search.callbacks.SearchDatesListener.SearchTab

class FlexibleDatesClickEvent(
    dateThere: DateSelection,
    dateBack: DateSelection?,
    searchQuery: SearchQuery?,
    nortaNixCountDays: Int?,
    tab: SearchTab
) : ReturnParams() {

    init {
        // The explicit dates are passed in next to searchQuery, so the route can reflect the
        // selection being made, not only the query's own dates.
        TripAnalytics.putSearchRouteParams(
            params = this,
            searchQuery = searchQuery,
            transferDepartureDate = dateThere,
            returnDate = dateBack,
        )
        SearchDatesAnalytics.putSearchDates(
            params = this,
            searchQuery = searchQuery,
            nortaNixCountDays = nortaNixCountDays,
            transferDepartureDate = dateThere,
            returnDate = dateBack,
        )
        // The tab enum's name is sent in lowercase.
        put("tab", tab.name.lowercase())
    }

    override val label: String =
        "search_form.flexible_dates.click"
}
