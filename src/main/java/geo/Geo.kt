/*
 * Groups a Coordinates value with the City and Country it is paired with.
 */
package geo

import geo.Coordinates

data class Geo(
        val geo: Coordinates,
        val city: City,
        val country: Country
)
