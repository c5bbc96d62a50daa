/*
 * Groups cabin class, outbound route, optional return route, a country list and fare-type filters
 * for a price search.
 */
package pricemap

import app.search.model5.CabinClass2
import fare.FareType

class PriceSearchRequest(val cabinClass: CabinClass2,
                         val tripTo: TripRoute,
                         val returnTrip: TripRoute?,
                         val countries: List<String>,
                         val filters: Set<FareType>)
