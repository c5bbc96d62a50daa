/*
 * Pairs a country code with the country's name.
 */
package rail.routing

import app.locale.codes.CountryCode

data class CountryInfo(
    val countryCode: CountryCode,
    val name: String
)
