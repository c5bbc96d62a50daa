/*
 * Holds the state of a search form with several trips and turns it into a search query.
 * toSearchRequest returns null while any trip lacks a date or an endpoint, or has equal endpoints.
 * Otherwise it passes the passengers, the cabin class and each trip's codes and date to a
 * SearchQueryBuilder.
 */
package app.trips

import app.search.SearchQueryBuilder
import app.search.model5.CabinClass2 as CabinClass
import app.search.model5.SearchTravelGroup
import app.search.query.SearchQuery
import text.UiText

data class CompositeTripSearchFormUiState(
    override val passengersAndClassText: UiText = UiText.of(),
    val travelGroup: SearchTravelGroup = SearchTravelGroup.DEFAULT,
    val cabinClass: CabinClass = CabinClass.ECONOMY,
    val trips: List<TripUi>,
    val validationErrorScrollIndex: Int = -1,
) : TripSearchFormState {

    // A trip is incomplete without a date or an endpoint, or when both endpoints are the same
    private val hasIncompleteTrip = trips.any {
        it.date == null || it.arrival == null || it.departure == null || it.arrival == it.departure
    }

    fun toSearchRequest(): SearchQuery? {
        // hasIncompleteTrip is computed once when the state is built, and copy builds a new state
        // that recomputes it.
        if (hasIncompleteTrip) {
            return null
        }
        val builder = SearchQueryBuilder()
        builder.setPassengers(travelGroup)
        builder.setCabinClass(cabinClass)
        builder.addTrips(trips) { trip ->
            addTrip {
                // requireNotNull cannot throw here, because the incompleteness check above already
                // returned for any null field.
                setDepartureLocation(requireNotNull(trip.departure).code)
                setArrivalLocation(requireNotNull(trip.arrival).code)
                setDate(requireNotNull(trip.date))
            }
        }
        return builder.build()
    }

    /**
     * Always true for this state; an incomplete form shows up as a null result from
     * toSearchRequest instead.
     */
    override val isValid: Boolean = true

    override val tripType: UiText? get() = UiText.fromRes(com.kupi.R.string.search_form_composite_trip)

    override val showCompositeSwitch: Boolean get() = true

    /**
     * Allows at most six trips: with five it returns true, with six it returns false.
     */
    fun canAddTrip() = trips.size < 6

    private companion object
}
