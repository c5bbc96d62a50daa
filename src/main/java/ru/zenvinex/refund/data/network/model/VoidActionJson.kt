package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * A void of the just issued booking, done at once; refunded_total_amount is what comes back.
 */
class VoidActionJson(
    @SerializedName("automatic") val automatic: ActionAvailabilityJson?,
)
