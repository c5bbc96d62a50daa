package app.bookingpayment.remote

/**
 * Asks for the fare rules of the booking with [token], written in [lang].
 */
data class FareRulesRequest(
    val token: String,
    val lang: String,
)
