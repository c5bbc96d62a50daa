/*
 * Describes a city by location code, name and country, with optional inflected name forms.
 */
package rail.routing

import app.locale.codes.CountryCode

data class CityInfo(
    val locationCode: LocationCode,
    val name: String,
    val countryCode: CountryCode,
    val namecases: NameCases?,
) {
    /**
     * Prepared grammatical forms of the city name; a null namecases means there are none.
     */
    data class NameCases(
        val into: String, // куда
        val from: String, // откуда
        val through: String, // через
        val where: String, // где
        val dative: String, // Дательный падеж
        val instrumental: String, // Творительный падеж
    )
}
