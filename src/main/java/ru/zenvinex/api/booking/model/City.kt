package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A city of a booking's code tables; meta holds its name as a sentence needs it ("where": in the city).
 */
class City(
    @SerializedName("city") val cityName: String?,
    @SerializedName("code") val cityCode: String?,
    @SerializedName("meta") val meta: Meta? = null,
) : Serializable {

    class Meta(
        @SerializedName("where") val where: String?,
    ) : Serializable
}
