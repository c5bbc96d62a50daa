package ru.zenvinex.booking.data.network.api

/**
 * The old and new totals that come with a "priceIncreased" error.
 */
class PriceIncreaseJson(
    val oldAmount: Long,
    val newAmount: Long,
)
