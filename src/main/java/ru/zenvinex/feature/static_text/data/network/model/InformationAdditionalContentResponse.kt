package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a list entry of the information popups, as Gson reads it; its screen model is
 * mapped from it.
 */
class InformationAdditionalContentResponse(
    @SerializedName("text") val text: String? = null,
    @SerializedName("hasCheckIcon") val hasCheckIcon: Boolean? = null,
)
