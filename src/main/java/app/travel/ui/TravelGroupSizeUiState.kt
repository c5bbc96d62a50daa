/*
 * Pairs a SearchTravelGroup with a cabin class, ECONOMY by default. Five of the group's values are
 * copied into fields once, at construction.
 */
package app.travel.ui

import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup

data class TravelGroupSizeUiState(
    val travelGroup: SearchTravelGroup,
    val cabinClass: CabinClass2 = CabinClass2.ECONOMY
) {

    val passengerCount: Int = travelGroup.adults
    val segmentIds: List<Int> = travelGroup.childrenAges
    val fareIds: List<Int> = travelGroup.ageOptions
    val hasInfants: Boolean = travelGroup.isSmallGroup
    val isRoundTrip: Boolean = travelGroup.isUnaccompanied
}
