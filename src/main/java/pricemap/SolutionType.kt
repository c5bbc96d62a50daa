/*
 * Names the two kinds of price kept per point, used as keys in its solutions map.
 */
package pricemap

enum class SolutionType {
    CHEAPEST,
    DIRECT
}
