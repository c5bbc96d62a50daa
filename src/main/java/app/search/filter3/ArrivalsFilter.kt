/*
 * Holds the set of arrival location codes kept selected by a search filter.
 */
package app.search.filter3

import rail.routing.LocationCode

data class ArrivalsFilter(
    val selectedArrivals: Set<LocationCode>,
) : SearchFilter
