package app.search.model

import org.joda.time.DateTime
import rail.routing.LocationCode

interface Journey<out T: SegmentBase> : SegmentBase {

    /**
     * An empty segment list gives -1.
     */
    val transfersCount: Int
        get() = segments.size - 1

    /**
     * first() here and last() below throw on an empty segment list.
     */
    override val departureLocation: LocationCode
        get() = segments.first().departureLocation

    /**
     * For example, durations 120 and 90 with layovers 45 and 0 give 255.
     */
    override val duration: Int
        get() = segments.sumOf { it.duration + it.layoverDuration }

    override val arrivalLocation: LocationCode
        get() = segments.last().arrivalLocation

    override val arrivalDate: DateTime
        get() = segments.last().arrivalDate

    override val departureDate: DateTime
        get() = segments.first().departureDate

    val segments: List<T>
}
