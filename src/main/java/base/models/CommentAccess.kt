package base.models

import com.google.gson.annotations.SerializedName

/**
 * Whether the user may comment (the API's 0/1 flag); Gson maps "0" and "1" to these constants.
 */
enum class CommentAccess(private val code: Int) {
    @SerializedName("0")
    NO(0),

    @SerializedName("1")
    YES(1)
}
