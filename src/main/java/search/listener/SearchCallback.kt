/*
 * Callback for search events; every method receives the SearchQuery it concerns, and onSearchError
 * may receive null error text.
 */
package search.listener

import app.search.query.SearchQuery
import rail.routing.LocationCode

interface SearchCallback {
    fun onResultsCounted(searchQuery: SearchQuery, firstResultCount: Int)
    fun onSearchError(searchQuery: SearchQuery, errorText: String?)
    fun onCitySelected(searchQuery: SearchQuery, selectedCity: LocationCode)
    fun onFilterChanged(searchQuery: SearchQuery, filter: String, isSelected: Boolean)
}
