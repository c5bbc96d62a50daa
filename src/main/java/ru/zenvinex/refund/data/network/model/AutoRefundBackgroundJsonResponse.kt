/*
 * Gson model of the background auto-refund response. isSuccess is recomputed from the status
 * string on each read.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.isSuccessStatus

class AutoRefundBackgroundJsonResponse(
    @SerializedName("status") val refundStatus: String
) {

    val isSuccess: Boolean get() = refundStatus.isSuccessStatus()

}
