/*
 * A Leg extended with its carrier fare, uid label, transport type and number.
 */
package rail.routing

interface Segment : Leg {
    val carrier: Fare
    val uid: Label
    val transportType: TransportType
    val transportNumber: String
}
