/*
 * Serializable price: a whole-number amount and its currency string.
 */
package ru.zenvinex.pricemap.data.network.model

import kotlinx.serialization.Serializable

@Serializable
internal class PriceJson(
    val amount: Long,
    val currency: String
)
