package selection

import rail.routing.LocationCode
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import java.io.Serializable

/**
 * What the baggage selector is opened for: one fare of one record and trip, the trip's
 * departure and arrival, and the route its header shows.
 */
data class RalveNexParams(
    val fareRecordId: String,
    val recordIndex: RecordIndex,
    val tripIndex: TripIndex,
    val direction: Direction,
    val header: Header,
) : Serializable {

    /** The trip, for lookups where a missing trip stands for the whole record. */
    val tripIndexOrNull: TripIndex?
        get() = tripIndex

    data class Header(val title: String) : Serializable

    data class Direction(
        val departure: LocationCode,
        val arrival: LocationCode,
    ) : Serializable
}
