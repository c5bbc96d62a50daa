package ru.zenvinex.booking.data.network.api

import app.tracking.AuthToken

/**
 * Asks the account API for a booking of the signed-in user.
 */
class BookingGetRequestJson(
    val sessionToken: AuthToken,
    val bookingToken: String,
)
