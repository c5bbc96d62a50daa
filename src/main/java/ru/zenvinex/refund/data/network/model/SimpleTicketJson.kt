package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * A request to the help center that the booking allows, by its [status].
 */
class SimpleTicketJson(
    @SerializedName("status") val status: ActionAvailabilityJson?,
)
