/*
 * Gson model of one carrier: its name and the list of its fare configurations.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class CarrierConfigJson(
    @SerializedName("name") val name: String,
    @SerializedName("fares") val fares: List<FareConfigJson>,
)
