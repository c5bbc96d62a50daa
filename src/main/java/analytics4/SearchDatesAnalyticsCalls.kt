package analytics4

import app.params.ParamsBase
import app.search.query.DateSelection
import app.search.query.SearchQuery

/**
 * The search dates' parameters (SearchDatesAnalytics.kt) as the events call them: through the
 * object, with the event as the first argument.
 */
object SearchDatesAnalytics {

    fun <T : SearchQuery?> putSearchDates(
        params: ParamsBase,
        searchQuery: T,
        nortaNixCountDays: Int?,
        transferDepartureDate: DateSelection? = null,
        returnDate: DateSelection? = null,
    ): T = params.putSearchDates(searchQuery, nortaNixCountDays, transferDepartureDate, returnDate)
}
