/*
 * Drives the itinerary selection screen from search params. Init builds a
 * SelectionItineraryViewState with the mapper's items, the route selection and the default
 * carriages. After that, each FlightSelectionEvent passed to onAction rebuilds the items from the
 * current state and replaces it. Carriage, baggage and variant changes all go through
 * buildCarriageItems, which feeds the previous items back to ItineraryMapper. Submitting publishes
 * a share URL on getSearchIds(), and choosing an upsale sends analytics before opening booking.
 * Every handler reads the state through requireViewState, so the state must be set before any of
 * them runs.
 */
package itinerary

import airline.api.AirlinesRepo
import app.config5.AppConfigRepo
import app.filters.SearchController
import app.filters.SearchSessionRepository
import app.flightlist.ItineraryMapper
import app.flightlist.VariantGroupMapper
import app.itinerary.analytics.SearchItineraryAnalytics
import app.vallanex.AnalyticsTracker
import app.search.model.SearchVariant
import app.search.model.SearchVariantGroup
import app.search.model.Subvariant
import app.search.model5.SearchTravelGroup
import app.util4.buildSegmentKey
import app.util4.TicketUrlBuilder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import currency.CurrencyTool
import itinerary.events.FlightSelectionEvent
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import itinerary.args.ItineraryDirections
import itinerary.external.ItineraryExternalNavigation
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.zenvinex.api.booking.model.PassengersCountJson
import ru.zenvinex.core.android.views.SubHeaderBookingBlock
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import app.results.items.CarType
import ru.zenvinex.itinerary.android.presentation.model.CarriageSelection
import app.results.items.VariantGroupItem as RouteSelection
import app.results.items.SearchListItem
import ru.zenvinex.itinerary.android.presentation.model.SelectionItineraryViewState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Модель, для отображения выбора перелета.
 *
 */
class SelectionViewModel(
  private val params: ItineraryScreenParams.Search,
  private val searchSession: SearchController,
  private val itineraryAnalytics: SearchItineraryAnalytics,
  private val configRepo: AppConfigRepo,
  private val setIsShownTicketUseCase: AnalyticsTracker,
  private val itineraryExternalNavigationService: ItineraryExternalNavigation,
  private val searchIdHelper: SearchSessionRepository,
  private val urlProvider: TicketUrlBuilder,
  airlinesRepo: AirlinesRepo,
  currencyTool: CurrencyTool
) : BaseItineraryViewModel() {
  private val currencyMapper = VariantGroupMapper(currencyTool)
  private val ticketMapper = ItineraryMapper(airlinesRepo, currencyTool, params)
  /**
   * Holds one replayed value plus one buffered slot and drops the oldest value on overflow, so
   * tryEmit in submitChanges never fails and a late collector still gets the last URL.
   */
  private val searchIdEvents: MutableSharedFlow<String> = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
  /**
   * Set once a variant is chosen for booking; from then on it stops onCleared from sending the
   * variant click event.
   */
  private var pendingUpsale = false

  /**
   * loadInitialState runs first so the state exists before any handler can cast it; the two
   * subscriptions do not read the state.
   */
  init {
    loadInitialState()
    subscribeToItinerary()
    subscribeToTicketUpdates()
  }

  fun getSearchIds(): SharedFlow<String> {
    return searchIdEvents
  }

  fun onAction(action: FlightSelectionEvent) {
    when (action) {
      is FlightSelectionEvent.CarriageSelected -> onCarriageSelected(action)
      is FlightSelectionEvent.VariantSelected -> onVariantSelected(action)
      is FlightSelectionEvent.SubmitChanges -> submitChanges()
      is FlightSelectionEvent.BaggageToggled -> onBaggageToggled(action)
    }
  }

  /**
   * Reads the state after super.onCleared(), so the state must still be set at that point. This
   * analytics call is not passed to add(), and its errors are swallowed by onErrorComplete.
   */
  override fun onCleared() {
    super.onCleared()
    if (!pendingUpsale) {
      val groups = requireViewState().baseVariantGroup
      itineraryAnalytics.observeVariantClick(groups.firstVariant)
          .onErrorComplete()
          .subscribe()
    }
  }

  /**
   * hasUpsale is computed from the group passed in params, not from a group selected later; the
   * subscription is kept with add().
   */
  private fun subscribeToItinerary() {
    val subscription = itineraryAnalytics.observeUpsaleVariant(
        selectedVariant = params.variantGroup.firstVariant,
        hasUpsale = currencyMapper.hasAlternatives(params.variantGroup),
        params = params
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
    add(subscription)
  }

  /**
   * Errors are only printed; the subscription is kept with add().
   */
  private fun subscribeToTicketUpdates() {
    add(
        setIsShownTicketUseCase()
            .subscribeBy(Throwable::printStackTrace)
    )
  }

  /**
   * Builds the items with no carriages and no baggage, then takes back every car type the mapper
   * marked selected as the initial selectedCarriages. For example, if the mapper output marks one
   * car type selected on each of two segments, the screen starts with two CarriageSelection
   * entries, one per segment index.
   */
  private fun loadInitialState() {
    val searchVariants = params.variantGroup

    val emptyState = buildCarriageItems(
        selectedVariantGroup = searchVariants,
        newSelectedCarriages = emptyList(),
        isBaggageSelected = false
    )

    val carTypes = emptyState.filterIsInstance<SearchListItem.TrainCarriageTypeItem>()
        .flatMap(SearchListItem.TrainCarriageTypeItem::carTypes)
        .filter(CarType::isSelected)
        .map { carriageType ->
          CarriageSelection(
              segmentIndex = carriageType.segmentIndex,
              subvariantType = carriageType.subvariantType
          )
        }

    val routeSelection = currencyMapper.map(
        selectedVariantGroup = searchVariants,
        travelGroup = params.details.searchParams.travelGroup
    )
    state.setValue(
        SelectionItineraryViewState(
            items = emptyState,
            routeSelection = routeSelection,
            isBaggageSelected = false,
            selectedCarriages = carTypes,
            baseVariantGroup = searchVariants
        )
    )
  }

  /**
   * Replaces the first selection that has the same segment index, or appends a new one if there is
   * none. With [seg 0 → A], choosing B on seg 0 gives [seg 0 → B], while choosing C on seg 1 gives
   * [seg 0 → A, seg 1 → C]. The list is copied first so the current state's list is left
   * unchanged.
   */
  private fun onCarriageSelected(action: FlightSelectionEvent.CarriageSelected) {
    val currentState = requireViewState()
    val selectedCarriages = ArrayList(currentState.selectedCarriages)
    val carriageIndex = selectedCarriages.indexOfFirst { selection ->
      selection.segmentIndex == action.segmentIndex
    }
    val newSelection = CarriageSelection(
        subvariantType = action.subvariantType,
        segmentIndex = action.segmentIndex
    )
    if (carriageIndex != -1) {
      selectedCarriages[carriageIndex] = newSelection
    } else {
      selectedCarriages.add(newSelection)
    }
    val items = buildCarriageItems(
        selectedVariantGroup = currentState.baseVariantGroup,
        newSelectedCarriages = selectedCarriages,
        isBaggageSelected = currentState.isBaggageSelected
    )
    // The route selection is rebuilt with the action's variantId and keeps the current
    // alternatives; a null routeSelection leaves alternatives null.
    state.setValue(
        currentState.copy(
            items = items,
            routeSelection = RouteSelection(
                minimalPrice = action.variantId,
                travelGroup = params.details.searchParams.travelGroup,
                alternatives = currentState.routeSelection?.alternatives
            ),
            selectedCarriages = selectedCarriages
        )
    )
  }

  /**
   * Only the items and the baggage flag change; the carriages and the variant group are kept.
   */
  private fun onBaggageToggled(action: FlightSelectionEvent.BaggageToggled) {
    val currentState = requireViewState()
    val isBaggageSelected = action.isBaggageSelected
    val items = buildCarriageItems(
        selectedVariantGroup = currentState.baseVariantGroup,
        newSelectedCarriages = currentState.selectedCarriages,
        isBaggageSelected = isBaggageSelected
    )
    state.setValue(
        currentState.copy(
            items = items,
            isBaggageSelected = isBaggageSelected
        )
    )
  }

  /**
   * Reads the railway flag from the current config and passes the items now in state as
   * previousItems; before the first setValue in loadInitialState that is an empty list.
   */
  private fun buildCarriageItems(
    selectedVariantGroup: SearchVariantGroup,
    newSelectedCarriages: List<CarriageSelection>,
    isBaggageSelected: Boolean
  ): List<SearchListItem> {
    val isRailwayRouteSearchEnabled = configRepo.currentConfig.isRailwayRouteSearchEnabled
    val currentState = state.value?.items ?: emptyList()
    return ticketMapper.buildItems(
        selectedVariantGroup = selectedVariantGroup,
        isPrireRaShown = isRailwayRouteSearchEnabled,
        previousItems = currentState,
        selectedCarriages = newSelectedCarriages,
        isBaggageSelected = isBaggageSelected
    )
  }

  /**
   * Replaces the base variant group and rebuilds the route selection from it, keeping the
   * carriages and the baggage flag; the variant view event is kept with add().
   */
  private fun onVariantSelected(action: FlightSelectionEvent.VariantSelected) {
    val currentState = requireViewState()
    val selectedVariantGroup = action.variantGroup

    val items = buildCarriageItems(
        selectedVariantGroup = selectedVariantGroup,
        newSelectedCarriages = currentState.selectedCarriages,
        isBaggageSelected = currentState.isBaggageSelected
    )
    val routeSelection = currencyMapper.map(
        selectedVariantGroup = selectedVariantGroup,
        travelGroup = params.details.searchParams.travelGroup
    )
    state.setValue(
        currentState.copy(
            items = items,
            routeSelection = routeSelection,
            baseVariantGroup = selectedVariantGroup
        )
    )

    add(
        itineraryAnalytics.observeVariantView(selectedVariantGroup.firstVariant)
            .subscribe()
    )
  }

  /**
   * The URL is built from a fresh search id and the current group's segment key. It is emitted to
   * getSearchIds() collectors and also sent with the share analytics.
   */
  private fun submitChanges() {
    val url = buildShareUrl()

    searchIdEvents.tryEmit(url)

    add(
        itineraryAnalytics.observeShareAction(
            selectedVariant = requireViewState().baseVariantGroup.firstVariant,
            hasUpsale = currencyMapper.hasAlternatives(params.variantGroup),
            boosters = params.boosters,
            shareUrl = url,
            isChosenWithDirectRoute = params.routeType == ItineraryRouteType.DIRECT_ROUTE
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    )
  }

  /**
   * Only SMART_ROUTE navigates, passing the current base variant group; its analytics event is
   * sent after navigation and only for that type.
   */
  override fun onBookingBlockSelected(type: SubHeaderBookingBlock.AboutClickListener.AboutClickType) {
    val currentState = requireViewState()
    when (type) {
      SubHeaderBookingBlock.AboutClickListener.AboutClickType.SMART_ROUTE -> {
        itineraryExternalNavigationService.navigate(
            ItineraryDirections.Selection(
                selectedVariantGroup = currentState.baseVariantGroup,
                args = params.details
            )
        )
        itineraryAnalytics.sendFlightTypeEvent("itinerary", type)
      }
      else -> {
      }
    }
  }

  /**
   * Treats the group's second variant as the upsale. If isUpsaleSelected is true but the group has
   * a single variant, getOrNull(1) is null and the first variant is booked instead. If
   * isUpsaleSelected is false, the first variant is always used.
   */
  override fun onUpsaleSelected(isUpsaleSelected: Boolean) {
    val groups = requireViewState().baseVariantGroup
    val upsaleVariant = groups.variants.getOrNull(1)
    if (isUpsaleSelected && upsaleVariant != null) {
      selectVariant(upsaleVariant)
    } else {
      selectVariant(groups.firstVariant)
    }
  }

  /**
   * concatArray starts requestBooking only after the booster analytics completes; if that call
   * errors, booking is not opened.
   */
  private fun selectVariant(selectedVariant: SearchVariant) {
    pendingUpsale = true
    // The booking screen is opened on the main thread after the analytics call completes
    val completable = Completable.concatArray(
        itineraryAnalytics.observeBoosterSelection(
            selectedVariant = selectedVariant,
            params = params
        ),
        Completable.fromAction { requestBooking(selectedVariant) }.subscribeOn(AndroidSchedulers.mainThread())
    )
    val subscription = completable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe()
    add(subscription)
  }

  /**
   * Takes the first search options value, blocking until one is available, and groups the current
   * carriages into one subvariant type per segment.
   */
  private fun requestBooking(selectedVariant: SearchVariant) {
    val searchOptions = searchSession.options.blockingFirst()
    itineraryExternalNavigationService.openBooking(
        variantId = selectedVariant.id,
        passengers = params.details.searchParams.travelGroup.toPassengersCount(),
        selectedCarriages = groupCarriagesBySegment(requireViewState().selectedCarriages),
        language = searchOptions.languageCode!!,
        currency = searchOptions.currency!!,
        country = searchOptions.country!!
    )
  }

  /**
   * Groups by segment index and keeps the first selection of each segment; a null list gives an
   * empty map.
   */
  private fun groupCarriagesBySegment(
    selectedCarriages: List<CarriageSelection>?
  ): Map<ItinerarySegmentIndex, Subvariant.SubvariantType> {
    return selectedCarriages
        ?.groupBy { it.segmentIndex }
        ?.mapValues { it.value.first().subvariantType }
        ?: emptyMap()
  }

  private fun buildShareUrl(): String {
    val currentState = requireViewState()
    val searchId = searchIdHelper.createSearchId(
        searchQuery = params.details.searchParams,
        version = SearchSessionRepository.SearchSessionVersion.V2
    )
    val segments = currentState.baseVariantGroup.buildSegmentKey()
    return urlProvider.buildUrl(searchId, segments)
  }

  /**
   * Throws if the state is unset or holds another ItineraryViewState type.
   */
  private fun requireViewState(): SelectionItineraryViewState {
    return state.value as SelectionItineraryViewState
  }

  interface SelectionViewModelFactory {
    fun create(params: ItineraryScreenParams.Search): SelectionViewModel
  }
}

private fun SearchTravelGroup.toPassengersCount(): PassengersCountJson = PassengersCountJson(
    adults,
    countChildren(),
    countYoungPassengers(),
    childrenAges
)
