package ru.zenvinex.feature_cyrovia.data.network.model

/**
 * Asks for the ancillary orders of a booking.
 */
data class GetOrderListRequest(
    val bookingToken: String,
)
