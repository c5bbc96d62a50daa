package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** The first and last day (yyyy-MM-dd) that a trip may start on. */
class DateRangeJson(
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
)
