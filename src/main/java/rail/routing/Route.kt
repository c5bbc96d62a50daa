package rail.routing

import kotlin.Triple

interface Route : Path2<Segment> {

    /**
     * Both checks return true when segments is empty, since all() is vacuously true.
     */
    fun allTransfers(): Boolean = segments.all { it is Transfer }

    fun allLayovers(): Boolean = segments.all { it is FlightSegment }

    val connections: Set<Triple<CarrierCode, CarrierCode, TransportType>>

    val legs: Set<TransportType>

    /**
     * A trip of one segment, without stops; the search variant lists the end points of such trips.
     */
    val isDirect: Boolean
        get() = stopCount == 0
}
