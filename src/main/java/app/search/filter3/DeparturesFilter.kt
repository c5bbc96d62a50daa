/*
 * Holds the set of departure location codes kept selected by a search filter.
 */
package app.search.filter3

import rail.routing.LocationCode

data class DeparturesFilter(
    val selectedDepartures: Set<LocationCode>,
) : SearchFilter
