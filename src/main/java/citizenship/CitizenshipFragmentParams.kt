/*
 * Serializable pair of a request id and an optional booking token.
 */
package citizenship

import ru.zenvinex.core.main.model.BookingToken
import java.io.Serializable

data class CitizenshipFragmentParams(
    val requestId: Any,
    val bookingToken: BookingToken?
) : Serializable
