package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * A refund by a request to the help center ([ticket]) or done at once ([automatic]).
 */
class RefundActionJson(
    @SerializedName("ticket") val ticket: ActionAvailabilityJson?,
    @SerializedName("automatic") val automatic: ActionAvailabilityJson?,
)
