package ru.zenvinex.rzd.data.network.model

/**
 * Price range of a place and its service fee, all in the provider currency.
 */
class CarriagePlacePriceJson(
    val minAmount: Long,
    val maxAmount: Long,
    val service: Long,
    val providerCurrency: String
)
