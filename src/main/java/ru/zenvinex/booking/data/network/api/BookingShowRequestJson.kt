package ru.zenvinex.booking.data.network.api

import app.tracking.AuthToken

/**
 * Asks for a booking by its token; a signed-in user's session token lets the server check the owner.
 */
class BookingShowRequestJson(
    val sessionToken: AuthToken?,
    val bookingToken: String,
)
