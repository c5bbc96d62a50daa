package rail.routing

/**
 * Segment is itself a Leg, so Route can treat segments and whole paths alike.
 */
interface Segment : Leg {
    val fare: Fare
    val label: Label
    val transportType: TransportType
    val description: String
}
