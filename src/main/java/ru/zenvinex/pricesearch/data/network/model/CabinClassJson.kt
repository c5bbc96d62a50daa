/*
 * Cabin class enum whose only constant Gson maps to the JSON string "economy".
 */
package ru.zenvinex.pricesearch.data.network.model

import com.google.gson.annotations.SerializedName

enum class CabinClassJson {
    @SerializedName("economy")
    ECONOMY
}
