/*
 * Closed result of the booking call: either the resulting booking state on success or a booking
 * exception on failure.
 */
package ru.zenvinex.booking.data.network.api

import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.domain.BookingException

sealed interface BookAndIssueResponseJson {
    class Success(
        val bookingState: BookingStateJson
    ) : BookAndIssueResponseJson

    class Error(
        val error: BookingException
    ) : BookAndIssueResponseJson
}
