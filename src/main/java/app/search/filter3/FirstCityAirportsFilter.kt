/*
 * Holds the airports selected for the first city, through BaseAirportsFilter.
 */
package app.search.filter3

import rail.routing.LocationCode

data class FirstCityAirportsFilter(override val selectedAirports: Set<LocationCode>) : BaseAirportsFilter()
