package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** The least and most days between the trip before and this one. */
class StayRangeJson(
    @SerializedName("min") val min: Int,
    @SerializedName("max") val max: Int,
)
