/*
 * Enum of the two kinds of place: ports and cities.
 */
package cydefen

enum class PlaceKind {
    PORTS, CITIES
}
