/*
 * Holds the set of airline codes kept selected by a search filter.
 */
package app.search.filter3

import place.AirlineCode

data class AirlineFilter(
    val selectedAirlines: Set<AirlineCode>,
) : SearchFilter
