/*
 * Gson model of a refund calculation, with a nullable total amount and ticket. A missing compelled
 * key leaves isCompelled false.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

class CalculateRefundJsonResponse(
    @SerializedName("refunded_total") val refundedTotalAmount: Long?,
    @SerializedName("compelled") val isCompelled: Boolean = false,
    @SerializedName("ticket") val ticket: String?

) : ApiResponse()
