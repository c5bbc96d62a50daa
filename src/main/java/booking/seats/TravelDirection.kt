/*
 * Enumerates three travel directions: THERE, BACK and CHANGE.
 */
package booking.seats

enum class TravelDirection {
    THERE,
    BACK,
    CHANGE
}
