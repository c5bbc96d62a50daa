/*
 * Gson model holding a nullable title and subtitle, with no constructor defaults.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class InsurancePacketsContentJson(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
)
