/*
 * Suggestion item that pairs a departure origin with a place, which it requires.
 */
package suggest

import app.search.query.Origin
import travel.model.Location2

class DepartureItem(
    val departure: Origin,
    val placeObject: Location2
) : SuggestItem
