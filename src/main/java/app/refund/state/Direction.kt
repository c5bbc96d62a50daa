/*
 * Names the two travel directions, outward and return, as enum constants.
 */
package app.refund.state

enum class Direction {
    OUTWARD,
    RETURN
}
