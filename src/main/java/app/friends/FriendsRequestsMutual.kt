/*
 * Gson model for a JSON object holding a nullable count and user integer list.
 */
package app.friends

import com.google.gson.annotations.SerializedName

data class FriendsRequestsMutual(
    @SerializedName("count")
    private val count: Int? = null,
    @SerializedName("users")
    private val users: List<Int>? = null,
)
