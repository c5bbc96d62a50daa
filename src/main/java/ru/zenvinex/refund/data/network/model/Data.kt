/*
 * Gson model of a request's type, cause and refund flags. Every field is nullable, so any key
 * absent from the JSON stays null.
 */
package ru.zenvinex.refund.data.network.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("type") val type: String?,
    @SerializedName("cause") val cause: String?,
    @SerializedName("cancel_seats") val cancelSeats: Boolean?,
    @SerializedName("failed_refund") val failedRefund: Boolean?,
    @SerializedName("autorefund") val autoRefund: Boolean?,
    @SerializedName("money") val money: Boolean?
)
