package app.search3

import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.model5.CabinClass2 as CabinClass
import app.search.model5.SearchTravelGroup
import io.reactivex.rxjava3.core.Completable

class TravelGroupCabinUpdater(
    private val searchFormStore: SearchFormStore,
) {

    /**
     * Updates the search form state with the selected travel group and cabin class.
     * @param travelGroup The selected travel group.
     * @param cabinClass The selected cabin class.
     * @return A Completable representing the operation.
     */

    fun setTravelGroupAndCabin(travelGroup: SearchTravelGroup, cabinClass: CabinClass): Completable {
        // Group and cabin are dispatched as one action rather than two separate store updates.
        return searchFormStore.dispatch(SearchFormAction.SetPassengers(travelGroup, cabinClass))
    }
}
