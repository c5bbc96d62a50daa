package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a guarantee popup (flights.order.guarantee_apps_popup.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class InformationGuaranteeResponseJson(
    @SerializedName("mainTitle") val mainTitle: String? = null,
    @SerializedName("mainDescription") val mainDescription: String? = null,
    @SerializedName("blockOne") val blockOne: InformationCardResponse? = null,
    @SerializedName("blockTwo") val blockTwo: InformationCardResponse? = null,
    @SerializedName("blockThree") val blockThree: InformationCardResponse? = null,
)
