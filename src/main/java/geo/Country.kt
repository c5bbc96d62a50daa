/*
 * Pairs a country's code with its names, compared by value as a data class.
 */
package geo

data class Country(
        val code: String,
        val name: GeoName
)
