package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * Asks for the products of the given groups that an ancillary order can take.
 */
data class GetProductsRequest(
    val orderToken: String,
    val groups: List<String>,
)
