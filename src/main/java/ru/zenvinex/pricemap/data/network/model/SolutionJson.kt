/*
 * Serializable solution pairing a list of date strings with a price.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal class SolutionJson(
    val dates: List<String>,
    val price: PriceJson,
)
