package supportmodel

import java.io.Serializable

/**
 * A passenger of the order that a support request concerns: [value] is the passenger's id in the
 * order, [seat] the seat when one is booked.
 */
data class Passenger2(
    val value: String,
    val fullName: String,
    val seat: String?,
) : Serializable
