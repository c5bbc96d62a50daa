/*
 * Reference payload mapped by Gson: a country list plus a string-to-string currency symbol map.
 */
package app.reference

import com.google.gson.annotations.SerializedName

class CountriesResponse {

    /**
     * Gson writes the backing field by reflection, so the private setter only stops other code
     * from assigning it.
     */
    @SerializedName("countries")
    lateinit var countries: List<Country2>
        private set

    @SerializedName("currency_symbols")
    lateinit var currencySymbols: Map<String, String>
        private set
}
