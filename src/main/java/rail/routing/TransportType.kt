/*
 * Lists the two transport kinds handled here: trains and airplanes.
 */
package rail.routing

enum class TransportType {
    TRAIN, AIRPLANE
}
