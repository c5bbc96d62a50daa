package ru.zenvinex.pricesearch.data.network.model

/**
 * One priced variant of a day: its type and its amount in minor units.
 */
class PriceVariantJson(
    val type: PriceTypeJson?,
    val amount: Long
)
