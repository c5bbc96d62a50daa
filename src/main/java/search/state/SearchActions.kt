/*
 * Declares what the search screen can trigger: route selection, applying or submitting a query,
 * replacing state, toggling a trip by index and choosing composite-trip mode.
 */
package search.state

import rail.routing.LocationCode
import app.screen.Screen
import app.search.query.SearchQuery

interface SearchActions {
    fun selectRoute(departureCode: LocationCode, arrivalCode: LocationCode, source: Screen)
    fun applySearchQuery(searchQuery: SearchQuery)
    fun updateState(state: SearchUiState)
    fun toggleTrip(tripIndex: Int, isAddTrip: Boolean)
    fun submitSearch(searchQuery: SearchQuery, nortaNixCountDays: Int?, source: Screen)
    fun onCompositeTripSelected(isSelectCompositeTrip: Boolean)
}
