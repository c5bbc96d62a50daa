package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a insurance product (flights.order.insurance.products), as Gson reads it; its screen model is
 * mapped from it.
 */
class InsuranceContentResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("rules_url") val rulesUrl: String? = null,
    @SerializedName("kid_url") val kidUrl: String? = null,
    @SerializedName("type_description") val typeDescription: String? = null,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("description") val description: String? = null,
)
