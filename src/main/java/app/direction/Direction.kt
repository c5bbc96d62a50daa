/*
 * Three directions, each carrying a display label given to its constructor.
 */
package app.direction

enum class Direction(val label: String) {
    ARRIVAL("Куда"),
    DEPARTURE("Откуда"),
    NONE("");
}
