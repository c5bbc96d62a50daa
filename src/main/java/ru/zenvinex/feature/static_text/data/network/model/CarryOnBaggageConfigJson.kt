/*
 * Root of the carry-on baggage config read by Gson: carriers, each listing fares.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

class CarryOnBaggageConfigJson(
    @SerializedName("carriers") val carriers: List<CarrierConfigJson>,
)
