package cities

import com.google.gson.annotations.SerializedName

/** A tag of the landing host (sea, mountains …) that trending routes are filtered by. */
class Tag(
    @SerializedName("id") val id: Int,
    @SerializedName("tag") val tag: String,
    @SerializedName("name") val name: String?,
)
