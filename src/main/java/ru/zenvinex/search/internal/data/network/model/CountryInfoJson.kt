package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** A country of a search response under its code. */
class CountryInfoJson(
    @SerializedName("name") val name: String,
)
