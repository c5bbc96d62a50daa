/*
 * Serializable pairing of a country code with its name; toString prints both fields.
 */
package app.search.model

import app.locale.codes.CountryCode
import java.io.Serializable

data class CountryInfo(
    val countryCode: CountryCode,
    val name: String,
) : Serializable {

    override fun toString(): String = "CountryInfo(" +
        "countryCode=$countryCode, " +
        "name=$name" +
        ")"
}
