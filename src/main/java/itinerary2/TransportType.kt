/*
 * Lists the transport kinds a segment can report through its type.
 */
package itinerary2

enum class TransportType {
    AIRPLANE,
    RZD
}
