/*
 * Derives endpoints, times and duration from the ordered segment list; first() and last() throw on
 * an empty list.
 */
package app.search.model

import org.joda.time.DateTime
import rail.routing.LocationCode

interface Journey<out T: SegmentBase> : SegmentBase {

    /**
     * Three segments give two transfers; an empty list gives -1.
     */
    val transfersCount: Int
        get() = segments.size - 1

    override val originCode: LocationCode
        get() = segments.first().originCode

    /**
     * Segments of 60 and 45 minutes with transferCount 0 sum to 105.
     */
    override val durationMinutes: Int
        get() = segments.sumOf { it.durationMinutes + it.transferCount }

    override val destinationCode: LocationCode
        get() = segments.last().destinationCode

    override val arrivalTime: DateTime
        get() = segments.last().arrivalTime

    override val departureTime: DateTime
        get() = segments.first().departureTime

    val segments: List<T>

    /** A journey without transfers. */
    override val isDirect: Boolean
        get() = transfersCount == 0
}
