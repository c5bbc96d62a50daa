/*
 * Round-trip price request: fixed departure date, return within a range.
 */
package app.search4

import org.joda.time.LocalDate

class RoundTripSearchParams(
    val departure: String,
    val arrival: String,
    val departureDate: LocalDate,
    val returnDateFrom: LocalDate,
    val returnDateTo: LocalDate
) : PriceRequest
