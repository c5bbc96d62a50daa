package app.search4

import org.joda.time.k_2

/**
 * The departure date is fixed; only the return date is a range.
 */
class RoundTripSearchParams(
    val departure: String,
    val arrival: String,
    val departureDate: k_2,
    val returnDateFrom: k_2,
    val returnDateTo: k_2
) : PriceRequest
