/*
 * Gson-mapped repost counters for an item, with the total and the wall and mail counts.
 */
package base.models

import com.google.gson.annotations.SerializedName

/**
 * Only count is non-null, starting at 0; the other counts default to null, and all fields are
 * mutable.
 */
data class BaseRepostsInfo(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("wall_count")
    var wallCount: Int? = null,
    @SerializedName("mail_count")
    var mailCount: Int? = null,
    @SerializedName("user_reposted")
    var userReposted: Int? = null
)
