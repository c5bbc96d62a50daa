package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A city of a booking's code tables.
 */
class City(
    @SerializedName("city") val cityName: String?,
    @SerializedName("code") val cityCode: String?,
) : Serializable
