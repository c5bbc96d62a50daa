package rail.routing

import kotlin.Triple

interface Route : Path2<Segment> {

    /**
     * Both checks return true when segments is empty, since all() is vacuously true.
     */
    fun allTransfers(): Boolean = segments.all { it is Transfer }

    fun allLayovers(): Boolean = segments.all { it is FlightSegment }

    fun connections(): Set<Triple<CarrierCode, CarrierCode, TransportType>>

    fun legs(): Set<TransportType>
}
