package stepparams

import rail.routing.LocationCode
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex
import java.io.Serializable

/**
 * What the first step's baggage choice opens with: the selected fare, the record and trip it is for
 * and the route shown in its header; isSingle when the baggage is chosen once for the whole record.
 */
data class BaggageStepParams(
    val selectedFareId: String,
    val recordIndex: RecordIndex,
    val tripIndex: TripIndex,
    val travelInfo: TravelInfo,
    val isSingle: Boolean = false,
) : Serializable {

    /** The route title ("A — B — C") and its two ends. */
    data class TravelInfo(
        val routeTitle: String,
        val departure: LocationCode,
        val arrival: LocationCode,
    ) : Serializable
}
