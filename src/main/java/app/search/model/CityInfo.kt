/*
 * Serializable city record holding a location code, a name, a country code and optional
 * grammatical forms of the name. Both classes print every field in declaration order.
 */
package app.search.model

import app.locale.codes.CountryCode
import java.io.Serializable
import rail.routing.LocationCode

data class CityInfo(
    val locationCode: LocationCode,
    val name: String,
    val countryCode: CountryCode,
    val namecases: NameCases?,
) : Serializable {

    /**
     * All six forms are required strings, so a city that lacks them carries null in namecases
     * instead.
     */
    data class NameCases(
        val into: String,
        val from: String,
        val through: String,
        val where: String,
        val dative: String,
        val instrumental: String,
    ) : Serializable {

        override fun toString(): String = "NameCases(" +
            "into=$into, " +
            "from=$from, " +
            "through=$through, " +
            "where=$where, " +
            "dative=$dative, " +
            "instrumental=$instrumental" +
            ")"
    }

    /**
     * The nested NameCases prints through its own toString, or as null.
     */
    override fun toString(): String = "CityInfo(" +
        "locationCode=$locationCode, " +
        "name=$name, " +
        "countryCode=$countryCode, " +
        "namecases=$namecases" +
        ")"
}
