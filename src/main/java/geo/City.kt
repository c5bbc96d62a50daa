/*
 * Holds a city's code, the code of its country, and its names.
 */
package geo

data class City(
        val code: String,
        val countryCode: String,
        val name: GeoName
)
