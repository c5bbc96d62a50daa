/*
 * Holds one booking record's ordered segments and exposes its start, its end and the single
 * transport type that all its segments share.
 */
package itinerary2

import ru.zenvinex.core.main.model.RecordIndex

data class ItineraryRecord(
    val recordIndex: RecordIndex,
    val segments: List<Segment>
) {
    val departure: Segment.Departure = segments.first().departure
    val arrival : Segment.Arrival = segments.last().arrival

    val transportType : TransportType

    init {
        // Distinct types of the segments; more than one type makes construction fail with
        // IllegalStateException.
        val types = segments.map { it.type }.distinct()
        if (types.isEmpty()) {
            error("В рекорде отсутствуют сегменты $recordIndex")
        }
        if (types.size != 1) {
            error("В рекорде сегменты с разными модальностями $types")
        }
        transportType = types.first()
    }
}
