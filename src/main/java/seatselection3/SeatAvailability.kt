/*
 * Segment seat availability levels, each holding the string reported as "availability".
 */
package seatselection3

enum class SeatAvailability(
    val value: String,
) {
    INCLUDED("included"),
    OPTIONAL("optional"),
    NOT_AVAILABLE("not_available"),
}
