package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * An insurance packet: its type, "base" or "extended".
 */
class InsurancePacketJson(
    val insuranceType: String,
) : DescriptionJson
