/*
 * Price request for a one-way trip within a departure date range.
 */
package app.search4

import org.joda.time.LocalDate

class OneWaySearchParams(
    val departure: String,
    val arrival: String,
    val departureDateFrom: LocalDate,
    val departureDateTo: LocalDate
) : PriceRequest
