package searchform

import app.citycodes.CityRoute
import app.search.model5.CabinClass2
import app.search.model5.SearchTravelGroup
import rail.routing.LocationCode
import usecase.GetSearchFormUseCase

/**
 * Fixes passengers to the default travel group and the cabin to economy. Origin and destination
 * come from the use case's city codes as airport location codes.
 */
class SearchFormStateImpl(
    private val getSearchFormUseCase: GetSearchFormUseCase
) : SearchFormState {
    override val passengers: SearchTravelGroup = SearchTravelGroup.default
    override val cabinClass: CabinClass2 = CabinClass2.ECONOMY


    /**
     * The getter has no backing field and calls the use case on every read. Origin and destination
     * are computed once at construction, so the use case runs twice there and later changes are
     * not reflected.
     */
    private val form: CityRoute
        get() = getSearchFormUseCase()

    override val origin: LocationCode = LocationCode.airport(form.fromCityCode)
    override val destination: LocationCode = LocationCode.airport(form.toCityCode)
}
