/*
 * Modes for taking several places at once: four or two.
 */
package app.compartment

enum class MultiSeatMode {
    FOUR_PLACES_AT_ONCE,
    TWO_PLACES_AT_ONCE,
}
