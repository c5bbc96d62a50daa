/*
 * Callbacks for tracking a search and its results, each given the trip location parameters.
 */
package app.analytics.events2

interface SearchTrackingListener {

    fun trackSearch(params: TripLocationParams)

    fun trackResults(params: TripLocationParams)

}
