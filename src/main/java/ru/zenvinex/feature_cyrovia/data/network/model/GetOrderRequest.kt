package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * Asks for one ancillary order.
 */
data class GetOrderRequest(
    val orderToken: String,
)
