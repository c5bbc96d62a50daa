package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * What an exchange request asks for: its reason ([category]) and the new dates (yyyy-MM-dd; the
 * end only for a round trip).
 */
class ExchangeRequestData(
    @SerializedName("category") val category: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("description") val description: String?,
)
