package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * A product's or an order item's price: the total in minor units and the currency code.
 */
data class AncillaryPriceJson(
    val totalAmount: Long,
    val currency: String,
)
