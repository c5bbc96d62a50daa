/*
 * Gson target for the guarantee JSON. Every field is nullable so that missing keys surface as
 * null, which the parser treats as invalid.
 */
package ru.zenvinex.mainflow.step2.guarantee.config

import com.google.gson.annotations.SerializedName

internal class GuaranteeConfigurationDto(
    @SerializedName("showOnSecondBookingStep")
    val showOnSecondBookingStep: Boolean?,
    @SerializedName("withExtraBanner")
    val withExtraBanner: Boolean?,
    @SerializedName("onlyWithFlightChange")
    val onlyWithFlightChange: Boolean?,
    @SerializedName("priceCoefficient")
    val priceCoefficient: Double?,
)
