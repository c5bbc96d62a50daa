package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * Creates the ancillary order of a booking.
 */
data class CreateOrderRequest(
    val bookingToken: String,
)
