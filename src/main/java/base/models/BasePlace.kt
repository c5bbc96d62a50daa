/*
 * Gson-mapped record of a place with its address, location, coordinates, title and type. Every
 * field is nullable and defaults to null, so a key absent from the JSON leaves that field null.
 */
package base.models

import com.google.gson.annotations.SerializedName

/**
 * Coordinates are held as Float, and created and checkins as Int, matching the JSON numbers they
 * are read from.
 */
data class BasePlace(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("checkins")
    val checkins: Int? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("created")
    val created: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("latitude")
    val latitude: Float? = null,
    @SerializedName("longitude")
    val longitude: Float? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
)
