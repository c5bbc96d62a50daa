package app.analytics.events2

import app.screen.Screen
import rail.routing.LocationCode

/**
 * A location code with its source screen and trip position.
 */
class TripLocationParams(
    val locationCode: LocationCode,
    val source: Screen,
    val tripIndex: Int,
    val isCompositeTrip: Boolean) {

    /** [isCompositeTrip], as the form's location events read it. */
    val compositeTrip: Boolean get() = isCompositeTrip
}
