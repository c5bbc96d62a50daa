/*
 * Serializable holder of a flight search: departure, arrival target, optional arrival place, the
 * query, a location-to-place lookup and a round-trip flag.
 */
package app.search.model2

import app.search.query.ArrivalTarget
import app.search.query.SearchQuery
import rail.routing.LocationCode
import java.io.Serializable
import travel.model.PlaceObject

class FlightSearch(
    val departure: PlaceObject,
    val arrivalTarget: ArrivalTarget,
    val arrival: PlaceObject?,
    val searchQuery: SearchQuery,
    val locationToPlaceObject: Map<LocationCode, PlaceObject>,
    val isRoundTrip: Boolean,
) : Serializable
