package ru.zenvinex.rzd.data.network.model

/**
 * Seat-map schemes of a carriage, one per storey; a storey without a scheme is null.
 */
class CarSchemesJson(
    val firstStorey: String?,
    val secondStorey: String?
)
