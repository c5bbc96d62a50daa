package app.scheduler

import app.search.model.Subvariant.SubvariantType
import ru.zenvinex.core.main.model.ItinerarySegmentIndex

/**
 * The railway initialization params of a booking flow: the carriage types chosen per itinerary
 * segment at search, empty when the flow starts from a booking token.
 */
class Scheduler(private val carriagesBySegment: Map<ItinerarySegmentIndex, SubvariantType>) {
    fun get(): Map<ItinerarySegmentIndex, SubvariantType> = carriagesBySegment

    /** The same carriage types, under the name the booking flow's segment type map reads. */
    val segmentTypes: Map<ItinerarySegmentIndex, SubvariantType> get() = carriagesBySegment
}
