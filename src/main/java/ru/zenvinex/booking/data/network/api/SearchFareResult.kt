/*
 * The result of a fare search: either the found fare state or a BookingException held as a value.
 * Because the interface is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.domain.BookingException

sealed interface SearchFareResult {
    class SearchFareSuccess(
        val fareFoundState: FareFoundStateJson,
    ) : SearchFareResult

    class SearchFareError(
        val error: BookingException,
    ) : SearchFareResult
}
