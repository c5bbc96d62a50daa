/*
 * Chooses whether a selector lists cabins or places.
 */
package galvero

internal enum class SelectorType {
    CABIN, PLACE
}
