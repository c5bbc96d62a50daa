package app.search.model

import app.model.TransportCode
import app.model.TransportMode
import kotlin.Triple
import java.io.Serializable
import place.AirlineCode
import rail.routing.LocationCode

interface Itinerary : Journey<Segment>, Serializable {

    // True when a segment ends at a different location than the next one starts.
    val hasAirportChange: Boolean
        get() = segments.asSequence()
            .windowed(size = 2, partialWindows = true)
            .map { it.first() to it.getOrNull(1) }
            .any { (previous, next) ->
                next != null && previous.destinationCode.code != next.originCode.code
            }

    /**
     * One entry per segment, then transfersCount last. For example, three segments with layovers
     * 40, 0 and 0 give [40, 0, 0, 2].
     */
    val layoverDurations: List<Int>
        get() = segments.map { it.transferCount } + transfersCount

    // Where the itinerary starts and ends, as analytics reads them.
    val departure: LocationCode
        get() = originCode

    val arrival: LocationCode
        get() = destinationCode

    // Departure locations of every segment after the first one.
    val arrivalLocations: List<LocationCode>
        get() = segments.slice(1 until segments.size).map { it.originCode }

    /**
     * Zero, so a Journey that sums duration plus layover counts only this itinerary's own
     * duration.
     */
    override val transferCount: Int
        get() = 0

    /**
     * True for an empty segment list.
     */
    val isConnectionsOnly: Boolean
        get() = segments.all { it is ConnectionSegment }

    val fareClasses: Set<TransportMode>

    /** The transport modes of the itinerary ([fareClasses]), under the name its readers use. */
    val transportModes: Set<TransportMode>
        get() = fareClasses

    /** The index of the last segment, which is the number of transfers ([transfersCount]). */
    val finalIndex: Int
        get() = transfersCount

    val isNightTransfer: Boolean
        get() = segments.any { it.isNightTransfer }

    val isTrainOnly: Boolean
        get() = segments.all { it is TransitSegment }

    /**
     * True when the itinerary combines trains with other transport: some of its segments are
     * train segments and some are not. False for an empty segment list.
     */
    val isCombined: Boolean
        get() = !isConnectionsOnly && !isTrainOnly

    val transferPairs: Set<Triple<AirlineCode, AirlineCode, TransportMode>>

    val stationCodes: Set<AirlineCode>

    val fareRules: Set<TransportCode>

    /**
     * The first segment's isSelfTransfer is never considered.
     */
    val isSmartSplit: Boolean
        get() = segments.drop(1).any { it.isCodeShare }
}
