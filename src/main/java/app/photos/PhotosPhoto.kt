/*
 * Gson model of a photo. Each property reads the JSON key named in its SerializedName; the first
 * five properties are non-null and the rest are nullable.
 */
package app.photos

import base.models.CommentAccess
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

/**
 * images and sizes are List<Any>, so Gson fills them with its generic map and list types rather
 * than a typed model.
 */
data class PhotosPhoto(
    @SerializedName("album_id")
    val albumId: Int,
    @SerializedName("date")
    val date: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("owner_id")
    val ownerId: UserId,
    @SerializedName("has_tags")
    val hasTags: Boolean,
    @SerializedName("access_key")
    val accessKey: String?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("images")
    val images: List<Any>?,
    @SerializedName("lat")
    val lat: Float?,
    @SerializedName("long")
    val long: Float?,
    @SerializedName("photo_256")
    val photo256: String?,
    @SerializedName("can_comment")
    val canComment: CommentAccess?,
    @SerializedName("place")
    val place: String?,
    @SerializedName("post_id")
    val postId: Int?,
    @SerializedName("sizes")
    val sizes: List<Any>?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("user_id")
    val userId: UserId?,
    @SerializedName("width")
    val width: Int?
)
