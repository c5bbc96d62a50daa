package app.search4

import org.joda.time.k_2

/**
 * The departure date is a range from departureDateFrom to departureDateTo.
 */
class OneWaySearchParams(
    val departure: String,
    val arrival: String,
    val departureDateFrom: k_2,
    val departureDateTo: k_2
) : PriceRequest
