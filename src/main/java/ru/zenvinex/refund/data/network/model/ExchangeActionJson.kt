package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * An exchange, always by a request to the help center.
 */
class ExchangeActionJson(
    @SerializedName("ticket") val ticket: ActionAvailabilityJson?,
)
