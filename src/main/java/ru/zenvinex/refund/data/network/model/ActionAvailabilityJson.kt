package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Whether an action can be asked for, and for which reasons: compelled (the carrier changed or
 * cancelled the flight) or voluntary.
 */
class ActionAvailabilityJson(
    @SerializedName("available") val isAvailable: Boolean,
    @SerializedName("options") val options: Options?,
    @SerializedName("refunded_total_amount") val refundedTotalAmount: Long? = null,
) {

    class Options(
        @SerializedName("compelled") val isCompelledAvailable: Boolean,
        @SerializedName("voluntary") val isVoluntaryAvailable: Boolean,
    )
}
