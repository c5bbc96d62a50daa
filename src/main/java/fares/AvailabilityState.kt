/*
 * The three availability levels used by departure and reservation options.
 */
package fares

enum class AvailabilityState {
    FREE, PAID, UNAVAILABLE
}
