/*
 * Rounding directions for roundMinutes: ceil, floor, or rint to the nearest step.
 */
package app.resources3

enum class TimeRounding {
    Up, Down, Nearest
}
