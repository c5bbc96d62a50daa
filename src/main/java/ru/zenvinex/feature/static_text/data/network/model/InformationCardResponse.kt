/*
 * Gson model of a card with an optional title and description, both defaulting to null.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class InformationCardResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
)
