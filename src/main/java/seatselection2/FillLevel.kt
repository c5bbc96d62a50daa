/*
 * Fill degree of a choice, with a lowercase string value per level.
 */
package seatselection2

enum class FillLevel(val value: String) {
    FULL("full"), PARTIALLY("partially"), EMPTY("empty")
}
