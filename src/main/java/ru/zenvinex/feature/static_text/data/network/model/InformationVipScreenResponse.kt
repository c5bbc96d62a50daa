package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a VIP popup (flights.order.newvip_apps_popup.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class InformationVipScreenResponse(
    @SerializedName("mainTitle") val mainTitle: String? = null,
    @SerializedName("textOne") val textOne: String? = null,
    @SerializedName("textTwo") val textTwo: String? = null,
    @SerializedName("listContent") val listContent: List<InformationAdditionalContentResponse>? = null,
    @SerializedName("buttons") val buttons: List<Button>? = null,
) {
    /**
     * A button with [text] has one label; one with [textOn] and [textOff] toggles between two.
     */
    class Button(
        @SerializedName("text") val text: String? = null,
        @SerializedName("textOn") val textOn: String? = null,
        @SerializedName("textOff") val textOff: String? = null,
    )
}
