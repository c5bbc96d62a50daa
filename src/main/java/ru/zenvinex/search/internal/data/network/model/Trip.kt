package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** One trip of a search: its two places and one of a date, a date range or a stay range. */
class Trip(
    @SerializedName("departure_code") val departureCode: String,
    @SerializedName("arrival_code") val arrivalCode: String,
    @SerializedName("date") val date: String?,
    @SerializedName("date_range") val dateRange: DateRangeJson?,
    @SerializedName("stay_range") val stayRange: StayRangeJson?,
)
