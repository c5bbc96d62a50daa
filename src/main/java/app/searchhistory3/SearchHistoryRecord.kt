/*
 * Serializable record that pairs a search query with the location pairs of its trips.
 */
package app.searchhistory3

import app.search.query.SearchQuery
import travel.model.Location2
import java.io.Serializable

data class SearchHistoryRecord(
    val tripsLocation: List<Pair<Location2, Location2>>,
    val searchQuery: SearchQuery
) : Serializable
