/*
 * Groups the visible map area, cabin class, outbound route, optional return route and fare-type
 * filters.
 */
package pricemap

import app.search.model5.CabinClass2
import fare.FareType

class MapSearchParams(val visibleMapBounds: MapBounds,
                      val cabinClass: CabinClass2,
                      val tripTo: TripRoute,
                      val returnTrip: TripRoute?,
                      val filters: Set<FareType>)
