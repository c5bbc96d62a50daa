/*
 * Gson fills cities from the JSON result array, and totalCount from meta.total_count.
 */
package app.api.cities

import cities.PopularCity
import com.google.gson.annotations.SerializedName

class PopularCitiesResponse {

    /**
     * Reading cities or meta throws if the JSON had no such key.
     */
    @SerializedName("result")
    lateinit var cities: List<PopularCity>
        private set

    @SerializedName("meta")
    lateinit var meta: Meta
        private set


    class Meta {
        @SerializedName("total_count")
        var totalCount = 0
            private set
    }

}
