/*
 * Gson model of one named fare's carry-on rules: an enable flag, weight and dimensions for
 * under-seat and for overhead items, plus free-text conditions.
 */
package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Weights are plain Int and dimensions plain String, so no unit or format is checked here.
 */
class FareConfigJson(
    @SerializedName("name") val name: String,
    @SerializedName("carry_on_underseat_enabled") val isCarryOnUnderSeatEnabled: Boolean,
    @SerializedName("carry_on_underseat_weight") val underSeatWeight: Int,
    @SerializedName("carry_on_underseat_dimensions") val underSeatDimensions: String,
    @SerializedName("carry_on_overhead_enabled") val isCarryOnOverHeadEnabled: Boolean,
    @SerializedName("carry_on_overhead_weight") val overHeadWeight: Int,
    @SerializedName("carry_on_overhead_dimensions") val overHeadDimensions: String,
    @SerializedName("carry_on_conditions") val carryOnConditions: String,
)
