/*
 * Holds the trip search form's chosen locations, dates, travellers and cabin class with their
 * display texts, and turns them into a SearchQuery. buildSearch returns null while departure,
 * arrival or the outbound date is missing. Otherwise it sets passengers and cabin class on a
 * SearchQueryBuilder, then adds a trip list through nested builder lambdas. The outbound leg goes
 * from departure to arrival, and a return leg is added only when backDate is set. The form counts
 * as valid exactly when the validationError set is empty.
 */
package app.trips

import app.search.SearchQueryBuilder
import app.search.TripListBuilder
import app.search.TripTargetBuilder
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import app.search.query.ArrivalTarget
import app.search.query.DateSelection
import app.search.query.SearchQuery
import text.UiText
import travel.model.Location

data class TripSearchFormUiState(
    val departure: Location?,
    val arrival: Location?,
    val arrivalTarget: ArrivalTarget? = null,
    val thereDate: DateSelection?,
    val backDate: DateSelection?,
    override val passengersAndClassText: UiText = UiText.of(),
    val travelGroup: SearchTravelGroup = SearchTravelGroup.default,
    val cabinClass: CabinClass2 = CabinClass2.ECONOMY,
    val departureText: UiText = UiText.of(),
    val arrivalText: UiText = UiText.of(),
    val thereDateText: UiText = UiText.of(),
    val backDateText: UiText = UiText.of(),
    val isCompositeTripAvailable: Boolean,
    val validationError: Set<ValidationError> = emptySet(),
) : TripSearchFormState {
    override val isValid: Boolean get() = validationError.isEmpty()

    /**
     * Always null, so this form state reports no trip type.
     */
    override val tripType: UiText? get() = null

    override val showCompositeSwitch: Boolean get() = isCompositeTripAvailable

    private val incomplete: Boolean
        get() = departure == null || arrival == null || thereDate == null

    // Null until departure, arrival and the outbound date are all set.
    fun buildSearch(): SearchQuery? = if (incomplete) null else
        SearchQueryBuilder().run {
            setPassengers(travelGroup)
            setCabinClass(cabinClass)
            addTrip(addTrips())
            build()
        }

    private fun addTrips(): TripListBuilder.() -> Unit = {
        addTrip(addOutboundTrip())
        if (backDate != null)
            addTrip(addReturnTrip())
    }

    /**
     * These requireNotNull calls cannot fail when reached through buildSearch, which returns null
     * first if any of the three values is missing.
     */
    private fun addOutboundTrip(): TripTargetBuilder.() -> Unit = {
        setDepartureLocation(requireNotNull(departure).code)
        setArrivalLocation(requireNotNull(arrival).code)
        setDate(requireNotNull(thereDate))
    }

    /**
     * Swaps the outbound locations; addTrips adds this leg only when backDate is non-null.
     */
    private fun addReturnTrip(): TripTargetBuilder.() -> Unit = {
        setDepartureLocation(requireNotNull(arrival).code)
        setArrivalLocation(requireNotNull(departure).code)
        setDate(backDate)
    }
}
