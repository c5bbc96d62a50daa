package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An airline of a booking's code tables.
 */
class AirlineJson(
    @SerializedName("name") val name: String?,
) : Serializable
