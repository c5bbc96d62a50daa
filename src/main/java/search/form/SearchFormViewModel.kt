/*
 * Holds the trip search form state for Compose and forwards each user action on the form to the
 * presenter. At construction it seeds the state from the presenter's initial state, binds the
 * form, and subscribes to form state updates, copying each one into the Compose state on the main
 * thread. handleEvent maps each action to one presenter call and registers the returned
 * subscription through add, passing the source screen to the calls that need it.
 */
package search.form

import app.fragment.BaseViewModel
import app.screen.Screen
import app.searchform2.SearchFormPresenter
import app.trips.TripSearchAction
import app.trips.TripSearchFormState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchFormViewModel(
    private val source: Screen,
    private val searchFormStateFacade: SearchFormPresenter
) : BaseViewModel() {

    private val mutableState: MutableState<TripSearchFormState>
    /**
     * This is the same object as mutableState, exposed through the read-only State type so the UI
     * reads it without a setter.
     */
    val stateFlow: ComposeState<TripSearchFormState>

    init {
        mutableState = mutableStateOf(searchFormStateFacade.createInitialState())
        stateFlow = mutableState
        
        // The binding is registered before the state stream is subscribed, and both subscriptions
        // are handed to the base view model through add.
        add(searchFormStateFacade.bindFormState())
        add(
            searchFormStateFacade
                .getFormState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    mutableState.value = state
                }
        )
    }

    /**
     * Passes true when called for BackDateClick and false for ThereDateClick, so both date fields
     * open the same two-way calendar.
     */
    private fun toggleSelectBackDate(isSelectBackDate: Boolean): Disposable {
        return searchFormStateFacade.openTwoWayCalendar(isSelectBackDate, source)
    }

    fun handleEvent(event: TripSearchAction) {
        // The when is used as an expression, so it must cover every TripSearchAction, and each
        // branch must return a Disposable. For the place picker, true marks the From field and
        // false the There field.
        val disposable = when (event) {
            is TripSearchAction.FromDirectionClick -> 
                searchFormStateFacade.openPlacePicker(event.tripIndex, true, source)
            is TripSearchAction.ThereDirectionClick -> 
                searchFormStateFacade.openPlacePicker(event.tripIndex, false, source)
            TripSearchAction.SwitchDirectionsClick -> 
                searchFormStateFacade.reverseDirection(source)
            TripSearchAction.SwitchCompositeClick -> 
                searchFormStateFacade.toggleComplexRoute()
            TripSearchAction.ThereDateClick -> toggleSelectBackDate(false)
            TripSearchAction.BackDateClick -> toggleSelectBackDate(true)
            TripSearchAction.PassengersSelectClick -> 
                searchFormStateFacade.openPassengers()
            TripSearchAction.AddNewTripClick -> 
                searchFormStateFacade.addTrip()
            is TripSearchAction.RemoveTripClick -> 
                searchFormStateFacade.removeTrip(event.tripIndex)
            is TripSearchAction.DateClick -> 
                searchFormStateFacade.openTripCalendar(event.tripIndex.value, source)
            TripSearchAction.SearchClick -> 
                searchFormStateFacade.search(source)
        }
        
        // Every click registers a new disposable, so repeated clicks add separate subscriptions
        // rather than replacing the earlier one.
        add(disposable)
    }

    interface Factory {
        fun create(source: Screen): SearchFormViewModel
    }
}
