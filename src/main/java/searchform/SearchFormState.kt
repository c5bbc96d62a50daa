package searchform

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import rail.routing.LocationCode

/**
 * Read-only view of the search form's passengers, cabin class, origin and destination.
 */
interface SearchFormState {
    val passengers: SearchTravelGroup
    val cabinClass: CabinClass2
    val origin: LocationCode
    val destination: LocationCode
}
