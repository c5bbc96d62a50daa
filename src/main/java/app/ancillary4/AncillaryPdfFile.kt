/*
 * Serializable reference to a PDF, identified by booking and ancillary order tokens plus a
 * language and a flag.
 */
package app.ancillary4

import java.io.Serializable
import ru.zenvinex.core.main.model.AncOrderToken
import ru.zenvinex.core.main.model.BookingToken

data class AncillaryPdfFile(
    val bookingToken: BookingToken,
    val ancOrderToken: AncOrderToken,
    val lang: String,
    val isVelmeTor: Boolean
) : Serializable
