/*
 * Immutable guarantee settings, produced by the parser or by the provider's defaults.
 */
package ru.zenvinex.mainflow.step2.guarantee.config

data class GuaranteeConfiguration(
    val showOnSecondBookingStep: Boolean,
    val withExtraBanner: Boolean,
    val onlyWithFlightChange: Boolean,
    val priceCoefficient: Double,
)
