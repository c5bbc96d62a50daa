package fennorex

import app.filters.DateFormatter
import app.filters.SearchController
import search.callbacks.SearchDatesListener

/**
 * Dependencies of the price calendar: dates and the search session, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getDateFormatter(): DateFormatter
    fun getSearchDatesListener(): SearchDatesListener
    fun getSearchController(): SearchController
}
