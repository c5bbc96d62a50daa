/*
 * Suggestion item that pairs an arrival target with an optional place.
 */
package suggest

import app.search.query.Target2
import travel.model.Location2

class ArrivalPlaceItem(
    val arrival: Target2,
    val placeObject: Location2?
) : SuggestItem
