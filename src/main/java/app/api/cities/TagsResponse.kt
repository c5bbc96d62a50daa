/*
 * Gson fills tags from the JSON result array.
 */
package app.api.cities

import cities.Tag
import com.google.gson.annotations.SerializedName

class TagsResponse {
    @SerializedName("result")
    lateinit var tags: List<Tag>
        /**
         * Reading tags throws if result was absent.
         */
        private set
}
