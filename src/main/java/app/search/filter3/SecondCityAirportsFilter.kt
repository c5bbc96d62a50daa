/*
 * Holds the airports selected for the second city, through BaseAirportsFilter.
 */
package app.search.filter3

import rail.routing.LocationCode

data class SecondCityAirportsFilter(override val selectedAirports: Set<LocationCode>) : BaseAirportsFilter()
