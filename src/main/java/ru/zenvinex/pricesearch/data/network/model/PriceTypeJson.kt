/*
 * Price type enum that Gson reads and writes by the serialized name given on each constant.
 */
package ru.zenvinex.pricesearch.data.network.model

import com.google.gson.annotations.SerializedName

enum class PriceTypeJson {
    @SerializedName("cheapest")
    CHEAPEST,

    @SerializedName("direct")
    DIRECT,

    @SerializedName("avia")
    AVIA,
}
