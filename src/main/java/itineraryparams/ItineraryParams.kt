package itineraryparams

import app.travel2.AirlineNames
import itinerary.model.ItineraryViewParams
import java.io.Serializable

/**
 * A booking's flight details as the itinerary screen shows them: the directions to draw and
 * whether the schedule has changed since booking.
 */
data class ItineraryParams(
    val viewParams: ItineraryViewParams,
    val hasChanges: Boolean,
) : Serializable {

    /**
     * The airline names of the view params, by code.
     */
    val dictionary: AirlineNames
        get() = AirlineNames(viewParams.airlineNames)
}
