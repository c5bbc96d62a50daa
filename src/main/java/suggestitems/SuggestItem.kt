package suggestitems

import app.inject.search.SuggestState
import travel.model.Location2

/**
 * One station of a suggested city, listed under its [parent] place when the city has several,
 * shown against the query of [request], the suggestions' state it was listed in.
 */
class SuggestItem internal constructor(
    private val station: Location2.TransportSegment,
    val parent: Location2,
    internal val request: SuggestState,
) {
    /** The station that picking the row chooses. */
    fun location(): Location2 = station
}
