package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * The content of the static text of a insurance coverage block (flights.insurance.alfa_*.json), as Gson reads it; its screen model is
 * mapped from it.
 */
class CoverageContentResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
)
