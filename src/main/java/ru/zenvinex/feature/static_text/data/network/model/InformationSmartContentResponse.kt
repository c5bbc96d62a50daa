/*
 * Gson model of an information screen: a main title and description, two text blocks, an optional
 * card and two lists of entries, all nullable.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Keys here are camelCase, and the last one is spelled "addtionalContent"; each string must match
 * the payload exactly, or that field stays null.
 */
class InformationSmartContentResponse(
    @SerializedName("mainTitle") val mainTitle: String? = null,
    @SerializedName("mainDescription") val mainDescription: String? = null,
    @SerializedName("textOne") val textOne: String? = null,
    @SerializedName("textTwo") val textTwo: String? = null,
    @SerializedName("card") val card: InformationCardResponse? = null,
    @SerializedName("listContent") val listContent: List<InformationAdditionalContentResponse>? = null,
    @SerializedName("addtionalContent") val additionalContent: List<InformationAdditionalContentResponse>? = null
)
