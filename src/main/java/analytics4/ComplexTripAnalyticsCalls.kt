package analytics4

import app.params.ParamsBase
import app.search.query.SearchQuery

/**
 * The complex route's parameters (ComplexTripAnalytics.kt) as the events call them: through the
 * object, with the event as the first argument.
 */
object ComplexTripAnalytics {

    fun putComplexTripParts(params: ParamsBase, searchQuery: SearchQuery) {
        params.putComplexTripParts(searchQuery)
    }

    /** [oneWay] is the form's flag that its legs make a complex route. */
    fun putComplexTrip(params: ParamsBase, oneWay: Boolean, complexTripParams: List<Map<String, String>>) {
        params.putComplexTrip(isComplexTrip = oneWay, complexTripParts = complexTripParams)
    }
}
