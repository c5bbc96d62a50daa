package app.bookingpayment.remote

/**
 * Asks for the booking with [token] in [lang]; [authToken] is the signed-in account's, if any.
 */
data class BookingGetRequest(
    val token: String,
    val authToken: String?,
    val lang: String,
)
