/*
 * Default departure and arrival city codes for a search form, mapped by Gson.
 */
package app.reference

import com.google.gson.annotations.SerializedName

class SearchFormDefaults {
    /**
     * The annotation still applies to the property below despite the blank line.
     */
    @SerializedName("departure_city_code")

    lateinit var departureCityCode: String
        private set

    @SerializedName("arrival_city_code")
    lateinit var arrivalCityCode: String
        private set
}
