/*
 * Keeps the map screen's state in a flow that the view reads and only this class writes, and
 * changes it in response to map events. A move of the map stores the visible area and starts a
 * load. A load reads the search form's current query, requests prices for that area through
 * mapStore, passes the result to the data source, and builds the markers and the list. Picking a
 * city looks it up through the data source, sets it as the search form's destination, and leaves
 * the screen.
 */
package app.pricemap2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filters.SearchController
import app.locale2.Connectivity
import app.navigation.AppNavigator
import app.pricechart.presentation.PriceMarkerMapper
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import app.search.router.DecorStateRepository
import app.search.router.SearchFormRouter
import fare.FareType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirst
import pricemap.MapBounds
import pricemap.MapPoints
import pricemap.MapSearchParams
import pricemap.data.PriceMapDataSource
import pricemap.ui.LoadState
import pricemap.ui.MapEvent
import pricemap.ui.PriceMapUiState
import rail.routing.LocationCode
import result.Result
import search.listener.SearchCallback
import suggest.GeoSuggests
import ui.pricemap.PriceMapListItemsCreator
import ui.pricemap.ThemeSource

/**
 * The price map of the search form's trip: loads the cheapest destinations of the map's visible
 * area (again on each move of the map and change of the filters), gives the markers and the list
 * of countries with their cities, expands the country picked in the list, and puts a city picked
 * on the map or in the list into the search form as the destination.
 */
class PriceMapViewModel(
    private val mapStore: SearchFormRouter,
    private val decorStateRepository: DecorStateRepository,
    private val searchFormStore: SearchFormStore,
    private val dataSource: PriceMapDataSource,
    private val router: AppNavigator,
    private val priceMarkerMapper: PriceMarkerMapper,
    private val listItemsCreator: PriceMapListItemsCreator,
    private val geoSuggests: GeoSuggests,
    private val searchController: SearchController,
    private val connectivity: Connectivity,
    private val analytics: SearchCallback,
    private val themeSource: ThemeSource,
) : ViewModel() {

    /**
     * Starts idle, with no markers until the first load finishes.
     */
    private val mutableState = MutableStateFlow(PriceMapUiState.createIdle())

    val state: StateFlow<PriceMapUiState> = mutableState.asStateFlow()

    /**
     * Null until the first MapBoundsChanged arrives.
     */
    private var bounds: MapBounds? = null

    /**
     * The country whose list header is expanded, or null when none is. It is passed to the list
     * builder on each load so the expansion survives a reload.
     */
    private var selectedCountry: String? = null

    /**
     * The running load, kept so that a newer one can cancel it.
     */
    private var loading: Job? = null

    fun onTriggerEvent(event: MapEvent) {
        when (event) {
            is MapEvent.MapBoundsChanged -> {
                // The event's north, west, south and east edges become top, left, bottom and
                // right.
                bounds = MapBounds(
                    top = event.latNorth,
                    left = event.lonWest,
                    bottom = event.latSouth,
                    right = event.lonEast,
                )
                load()
            }
            is MapEvent.FilterChanged -> changeFilter(event.filter)
            is MapEvent.CountrySelected -> selectCountry(event.countryISOa2, event.expanded)
            is MapEvent.LocationSelected -> selectLocation(event.locationCode)
            // ToggleState needs nothing from this class.
            MapEvent.BackClicked -> router.popBackStack()
            is MapEvent.ToggleState -> Unit
        }
    }

    private fun changeFilter(filter: FareType) {
        val filters = mutableState.value.filters
        // Toggles the filter: one not in the set is added, one already in it is removed. For
        // example, with the set holding only A, picking B gives A and B, and picking A gives an
        // empty set.
        val isSelected = filter !in filters
        mutableState.update { it.withFilters(if (isSelected) filters + filter else filters - filter) }
        // Launched because query() suspends until the search form's state is available.
        viewModelScope.launch {
            analytics.onFilterChanged(query(), getFilterLabel(filter), isSelected)
        }
        // load reads the filters from the state, so the update above has to come first.
        load()
    }

    /**
     * A header that is expanded collapses; any other expands and the rest collapse.
     */
    private fun selectCountry(countryISOa2: String, expanded: Boolean) {
        // An expanded header collapses and clears the choice; any other header becomes the one
        // passed to later loads.
        selectedCountry = if (expanded) null else countryISOa2
        mutableState.update { if (expanded) it.withClearedKeys() else it.withCountryFilter(countryISOa2) }
    }

    private fun selectLocation(locationCode: String) {
        viewModelScope.launch {
            // The lookup runs on the IO dispatcher, and the parsed code is passed to the data
            // source.
            val route = withContext(Dispatchers.IO) { dataSource.getLocationInfo(LocationCode.parse(locationCode)) }
            analytics.onCitySelected(query(), route.code)
            // Waits until the form has taken the new route before leaving, so the form already
            // shows it when the screen closes.
            searchFormStore.dispatch(SearchFormAction.SetRoute(route.fromLocation, route.code)).await()
            router.popBackStack()
        }
    }

    /**
     * Nothing is asked before the map has reported its area. A newer request replaces the one
     * still running.
     */
    private fun load() {
        val area = bounds ?: return
        // Cancels the earlier request before starting a new one, so a slow response cannot
        // overwrite a newer one.
        loading?.cancel()
        loading = viewModelScope.launch {
            // Read inside the coroutine, so each load uses the form's state as it is when the load
            // starts.
            val query = query()
            val dates = toDateRange(query)
            // first() needs the query to hold at least one trip.
            val trip = query.trips.first()
            val returnTrip = pickSingleItinerary(query.trips)
            val filters = mutableState.value.filters
            // Dates, the route line and the offline price warning are shown, with the spinner on,
            // before the request is sent.
            mutableState.update {
                it.withDisplayableDates(formatDates(dates)).copy(
                    searchDataText = "${trip.departure.code} · ${formatDates(dates)}",
                    isPriceWarningVisibility = !connectivity.isConnected,
                    isLoading = true,
                )
            }
            val params = MapSearchParams(
                visibleMapBounds = area,
                cabinClass = query.cabinClass,
                tripTo = toPriceRange(trip),
                returnTrip = returnTrip?.let(::toPriceRange),
                filters = filters,
            )
            when (val result = mapStore.loadPriceMap(params)) {
                is Result.Success -> {
                    // A success without a value counts as an empty map: markers and list are
                    // cleared, and the reported count is 0.
                    val priceMap = result.value ?: pricemap.PriceMap(emptyList())
                    dataSource.updatePriceMap(
                        priceMap,
                        trip.departure.originCode,
                        returnTrip?.departure?.originCode,
                        dates.toStart,
                        dates.fromStart,
                    )
                    // The markers follow the current theme, so they are built again on each load.
                    val markers = priceMarkerMapper.buildPriceMarkers(priceMap, themeSource.isDarkTheme)
                    // The place and country stores read the database, which stays off the main thread.
                    val items = withContext(Dispatchers.IO) {
                        // Finds the departure's country, which the list builder receives along
                        // with the points and the expanded country.
                        val departureCountry = geoSuggests.getCountryCodeByLocationCode(trip.departure.originCode).code
                        listItemsCreator.createListItems(MapPoints(priceMap.points), departureCountry, selectedCountry)
                    }
                    mutableState.update {
                        it.withMarkerData(markers).copy(priceMapListItems = items, isLoading = false)
                    }
                    // The count reported is the number of points in the loaded map.
                    analytics.onResultsCounted(query, priceMap.points.size)
                }
                is Result.Failure -> {
                    // A failure changes only the load state and the spinner, so the markers and
                    // list from the last success stay on screen.
                    mutableState.update { it.copy(type = LoadState.ERROR, isLoading = false) }
                    analytics.onSearchError(query, result.error.message)
                }
            }
        }
    }

    /**
     * The first value from the search form's state stream, awaited each time it is called.
     */
    private suspend fun query(): SearchQuery = searchFormStore.state.awaitFirst()
}
