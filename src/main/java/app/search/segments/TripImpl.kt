/*
 * Implements Itinerary over a list of segments by deriving four sets from them. Each public
 * property forwards to a private lazy set, so each set is built on first read and then cached. The
 * sets are LinkedHashSets, which keep segment order and hold a repeated value only once. Identity
 * depends only on the segment list.
 */
package app.search.segments

import app.search.model.Itinerary
import app.search.model.Segment
import place.AirlineCode
import app.model.TransportCode
import app.model.TransportMode

internal class TripImpl(
    override val segments: List<Segment>,
) : Itinerary {

    override val transferPairs: Set<Triple<AirlineCode, AirlineCode, TransportMode>>
        get() = routes
    override val stationCodes: Set<AirlineCode>
        get() = locations
    override val fareRules: Set<TransportCode>
        get() = vendorCodes
    override val fareClasses: Set<TransportMode>
        get() = carriers

    private val locations: Set<AirlineCode> by lazy {
        segments.mapTo(LinkedHashSet()) { segment -> segment.cabinClass.carrierCode() }
    }

    /**
     * One triple per segment: cabinClass carrier code, cabinClass operator code and segmentId; two
     * segments with identical triples give a single entry.
     */
    private val routes: Set<Triple<AirlineCode, AirlineCode, TransportMode>> by lazy {
        segments.mapTo(LinkedHashSet()) { segment ->
            Triple(
                segment.cabinClass.carrierCode(),
                segment.cabinClass.operatorCode(),
                segment.segmentId,
            )
        }
    }

    private val carriers: Set<TransportMode> by lazy {
        segments.mapTo(LinkedHashSet()) { segment -> segment.segmentId }
    }

    private val vendorCodes: Set<TransportCode> by lazy {
        // mapNotNull skips segments whose transportCode() is null, so this set can be empty even
        // when segments is not.
        segments.mapNotNullTo(LinkedHashSet()) { segment -> segment.cabinClass.transportCode() }
    }

    /**
     * equals and hashCode read only segments, never the cached sets, so trips with equal segment
     * lists are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripImpl) return false

        if (segments != other.segments) return false

        return true
    }

    override fun hashCode(): Int {
        return segments.hashCode()
    }

    override fun toString(): String {
        return "TripImpl(segments=$segments)"
    }
}
