/*
 * Holds the travel group and cabin class edited on the passenger screen and turns UI actions into
 * state updates. It starts from the default travel group and replaces it with the first search
 * query's group and cabin class when that arrives. Passenger actions go through updateTravelGroup,
 * which keeps the old state when the group rejects a change; the apply action writes the current
 * values back and then requests the current search.
 */
package app.travel.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.fragment.BaseViewModel
import app.search3.FirstSearchQueryProvider
import app.search3.TravelGroupCabinUpdater
import app.logging.ExceptionLogger
import app.search.model5.CabinClass2 as CabinClass
import app.search.model5.SearchTravelGroup
import search3.SearchRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.search.query.SearchQuery

class TravelGroupSizeViewModel(
    getSearchQuery: FirstSearchQueryProvider,
    private val setTravelGroupParams: TravelGroupCabinUpdater,
    private val router: SearchRepository,
    private val errorLogger: ExceptionLogger,
) : BaseViewModel() {

    /**
     * Exposed read-only as stateFlow; only this class assigns it, always by replacing the whole
     * TravelGroupSize.
     */
    private var state = mutableStateOf(TravelGroupSize(SearchTravelGroup.default))
    val stateFlow: State<TravelGroupSize> = state

    init {
        // If the query fails the error is only logged and the default state stays; if it arrives
        // after the user has edited, those edits are overwritten.
        add(
            getSearchQuery.firstSearchQuery()
                .subscribeBy(
                    onError = errorLogger::recordException,
                    onSuccess = ::initState,
                )
        )
    }

    fun onTriggerEvent(
        action: TravelGroupSizeAction,
    ) = when (action) {
        is TravelGroupSizeAction.IncreaseAdultPassengerCount -> {
            // The action carries the count shown now, not a delta: a count of 2 becomes
            // withAdults(3) here, and a decrease from 2 becomes withAdults(1).
            incrementAdultCount(action.count)
        }
        is TravelGroupSizeAction.DecreaseAdultPassengerCount -> {
            decrementAdultCount(action.count)
        }
        is TravelGroupSizeAction.UpdateCabinClass -> {
            updateCabinClass(action.cabinClass)
        }
        is TravelGroupSizeAction.IncreaseNotAdultPassenger -> {
            addNotAdultPassenger(action.passengerAge)
        }
        is TravelGroupSizeAction.DecreaseNotAdultPassenger -> {
            updateNotAdultPassenger(action.passengerAge)
        }
        TravelGroupSizeAction.ApplyTravelGroupParams -> {
            submitTravelGroup()
        }
    }

    private fun initState(query: SearchQuery) {
        state.value = TravelGroupSize(query.travelGroup, query.cabinClass)
    }

    private fun submitTravelGroup() {
        val value = state.value
        // The current search is requested only after the update completes, since andThen
        // subscribes to it on completion.
        setTravelGroupParams.setTravelGroupAndCabin(value.travelGroup, value.cabinClass)
            .andThen(router.getCurrentSearch())
            .subscribe()
            .also(::add)
    }

    private fun decrementAdultCount(currentPassengers: Int) {
        updateTravelGroup {
            val newPassengers = currentPassengers.dec()
            withAdults(newPassengers)
        }
    }

    private fun updateNotAdultPassenger(passengerAge: Int) {
        updateTravelGroup {
            removeChild(passengerAge)
        }
    }

    private fun incrementAdultCount(currentPassengers: Int) {
        updateTravelGroup {
            withAdults(currentPassengers.inc())
        }
    }

    private fun addNotAdultPassenger(passengerAge: Int) {
        updateTravelGroup {
            addChild(passengerAge)
        }
    }

    private fun updateTravelGroup(
        block: SearchTravelGroup.() -> Result<SearchTravelGroup>
    ) {
        val untouched = state.value
        // A failed Result leaves state untouched with no error surfaced; only a success replaces
        // the travel group, and the cabin class is kept.
        val updated = block(untouched.travelGroup).getOrNull() ?: return
        state.value = untouched.copy(travelGroup = updated)
    }

    private fun updateCabinClass(
        newCabinClass: CabinClass,
    ) {
        state.value = state.value.copy(cabinClass = newCabinClass)
    }
}
