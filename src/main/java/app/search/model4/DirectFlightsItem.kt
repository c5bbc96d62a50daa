/*
 * Wraps a list of direct-flight entries as one search result item.
 */
package app.search.model4

data class DirectFlightsItem(
    val directFlights: List<DirectFlightUiData>
) : SearchResultItem
