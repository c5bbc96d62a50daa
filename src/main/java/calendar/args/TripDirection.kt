/*
 * Selects which of the two trip dates is targeted.
 */
package calendar.args

enum class TripDirection {
    THERE,
    BACK
}
