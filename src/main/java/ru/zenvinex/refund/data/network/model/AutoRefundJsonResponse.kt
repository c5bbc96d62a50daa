/*
 * Gson model of the auto-refund response, carrying refund and ticket strings on top of
 * ApiResponse.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

class AutoRefundJsonResponse(
    @SerializedName("refund") val refund: String,
    @SerializedName("ticket") val ticket: String
) : ApiResponse()
