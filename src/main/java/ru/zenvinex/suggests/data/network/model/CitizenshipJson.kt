package ru.zenvinex.suggests.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * One citizenship: its alpha-2 code, its name, and its names by language (absent when the backend
 * has none).
 */
class CitizenshipJson(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("localize_names")
    val localizeNames: Map<String, String>?,
)
