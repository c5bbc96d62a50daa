package ru.zenvinex.support_form.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One service of an "additional_services" request: its code, the passenger's description, the
 * passenger and the four values of the item it carries (null when there is none).
 */
class AdditionalService(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("passenger_id") val passengerId: String,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("net_amount") val netAmount: Int?,
    @SerializedName("tax_amount") val taxAmount: Int?,
    @SerializedName("bonus") val bonus: Int?,
)
