package ru.zenvinex.core.main.model

import java.io.Serializable

/**
 * The price of a ticket when it was found and its price now, as the price-change dialogs show
 * them.
 */
data class PriceAtSearch(
    val oldPriceText: String,
    val newPriceText: String,
) : Serializable
