package search.form

import app.fragment.BaseViewModel
import app.screen.Screen
import app.searchform2.SearchFormPresenter
import app.trips.TripSearchAction
import app.trips.TripSearchFormState
import compose.ComposeState
import app.locale2.MutableState
import compose.mutableStateOf
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SearchFormViewModel(
    private val source: Screen,
    private val searchFormStateFacade: SearchFormPresenter
) : BaseViewModel() {

    /**
     * The writable state stays private. stateFlow exposes the same object read-only.
     */
    private val mutableState: MutableState<TripSearchFormState>
    val stateFlow: ComposeState<TripSearchFormState>

    init {
        // Seeded with the default state so the UI has a value before stateStream emits.
        mutableState = mutableStateOf(searchFormStateFacade.createDefaultState())
        stateFlow = mutableState
        
        // Registered through add, like every subscription this view model starts.
        add(searchFormStateFacade.observeFormState())
        // Updates are moved to the main thread before being written to the compose state.
        add(
            searchFormStateFacade
                .stateStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    mutableState.value = state
                }
        )
    }

    private fun toggleSelectBackDate(isSelectBackDate: Boolean): Disposable {
        return searchFormStateFacade.observeCityPicker(isSelectBackDate, source)
    }

    /**
     * Each action starts one facade subscription, and the resulting disposable is always passed to
     * add.
     */
    fun handleEvent(event: TripSearchAction) {
        val disposable = when (event) {
            is TripSearchAction.FromDirectionClick -> 
                searchFormStateFacade.observeTripPlace(event.tripIndex, true, source)
            is TripSearchAction.ThereDirectionClick -> 
                searchFormStateFacade.observeTripPlace(event.tripIndex, false, source)
            TripSearchAction.SwitchDirectionsClick -> 
                searchFormStateFacade.observeSourceDate(source)
            TripSearchAction.SwitchCompositeClick -> 
                searchFormStateFacade.observeTripSelection()
            // The flag tells observeCityPicker whether the return date is being chosen: false for
            // ThereDateClick, true for BackDateClick.
            TripSearchAction.ThereDateClick -> toggleSelectBackDate(false)
            TripSearchAction.BackDateClick -> toggleSelectBackDate(true)
            TripSearchAction.PassengersSelectClick -> 
                searchFormStateFacade.observeRouterEvents()
            TripSearchAction.AddNewTripClick -> 
                searchFormStateFacade.removeLastTrip()
            is TripSearchAction.RemoveTripClick -> 
                searchFormStateFacade.removeTripAt(event.tripIndex)
            is TripSearchAction.DateClick -> 
                searchFormStateFacade.observeTripDate(event.tripIndex, source)
            TripSearchAction.SearchClick -> 
                searchFormStateFacade.observeSearchState(source)
        }
        
        add(disposable)
    }

    interface Factory {
        fun create(source: Screen): SearchFormViewModel
    }
}
