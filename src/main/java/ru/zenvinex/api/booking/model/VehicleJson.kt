package ru.zenvinex.api.booking.model

import com.google.gson.annotations.SerializedName

/**
 * The vehicle of a segment or a record: "plane" or "train" on the wire.
 */
enum class VehicleJson {
    @SerializedName("plane")
    PLANE,

    @SerializedName("train")
    TRAIN,
}
