package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName

/** A carrier of a search response under its code: its name and whether it is the railway. */
class CarrierInfoJson(
    @SerializedName("name") val name: String,
    @SerializedName("rzd") val rzd: Boolean,
)
