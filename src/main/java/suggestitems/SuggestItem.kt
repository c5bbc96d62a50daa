package suggestitems

import app.inject.search.SuggestState
import travel.model.Location2

/**
 * A station or airport row listed under its city ([parent]) when the city has several.
 */
class SuggestItem(
    val transport: Location2.TransportSegment,
    val parent: Location2,
    val request: SuggestState,
) {
    /** The place this row selects. */
    fun location(): Location2 = transport
}
