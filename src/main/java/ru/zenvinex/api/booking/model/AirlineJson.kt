package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An airline of a booking's code tables.
 */
class AirlineJson(
    @SerializedName("name") val name: String?,
    /**
     * The airline's IATA code, as the booking's segments give it.
     */
    @SerializedName("code") val code: String = "",
) : Serializable
