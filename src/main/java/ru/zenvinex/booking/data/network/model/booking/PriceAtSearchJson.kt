package ru.zenvinex.booking.data.network.model.booking

/**
 * The booking's current total and how far it moved from the price shown in the search results.
 */
class PriceAtSearchJson(
    val total: Long,
    val difference: Long,
)
