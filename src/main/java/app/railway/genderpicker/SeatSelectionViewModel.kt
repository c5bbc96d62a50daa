/*
 * Turns the store's railway state into seat-selection screen content for one segment, and turns
 * screen actions into store dispatches, analytics events and popup commands. The init block
 * subscribes to the store's outcome stream. Success states are mapped through loadState and
 * loadSeatContent on background schedulers, failures through errorState, and the other outcomes
 * pass through unchanged. Each result is set on stateLiveData on the main thread. handleUiAction
 * and dispatchAction usually record an analytics pair and then dispatch. The private emit and
 * select helpers read the current state and push PopupCommand values into effects. Bad states are
 * reported by dispatching ThrowableError into the store rather than by throwing to the caller.
 */
package app.railway.genderpicker

import accountlink.di.AccountLinkDependencies
import allocation.CompartmentAllocationParams
import allocation.CompartmentType
import allocation.PlaceAllocationType
import allocation.ReservedSeatAllocationParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.vallerix.SegmentAllocationMapper
import app.booking.selection.SelectionState
import app.compartment.CompartmentNumber
import app.carriage.SegmentTypeMap
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.railway.R
import app.railway.analytics.RailwayAnalytics
import app.railway.epics.RailwayState
import app.seatmap.action2.SeatAction
import railway.tariff.RailwayTariffResolver as RailwayResourcesMapper
import labels.getOptionRes
import labels.getTariffRes
import app.providers.PlacementCalculator as CheckCarriageSeatsAvailabilityUseCase
import app.providers.PlaceRuleEvaluator as DefineFreeChildTariffUseCase
import app.providers.SeatPairingResolver as DefineReadyForHostingPassengersUseCase
import app.seatmap.action.ToggleSeat as ApplySelectedSeat
import app.seatmap.action.ChangeAdultCount
import app.seatmap.action.ChangeAllocationType
import app.seatmap.action.ChangeChildCount
import app.seatmap.action.ChangeInfantCount
import app.seatmap.action.ChangeSegmentCount
import app.seatmap.action.ClearSeatInformation
import app.seatmap.action.SegmentPassengerIndex as ResetPassengerSeat
import app.seatmap.action.CarriageBySegment as SegmentTypeMapAction
import app.seatmap.action.SelectCarStorey
import app.seatmap.action.SelectCarriage
import app.seatmap.action.SelectCarriageType
import app.seatmap.action.SelectCompartmentTariff
import app.seatmap.action.SelectCompartmentTariff as SelectDiscount
import app.seatmap.action.SetPassengerAvailability as SelectRefundableFare
import app.seatmap.action.SelectSeat
import app.seatmap.action.SelectServiceType
import app.seatmap.action.ChangePassengerCount as SetLowerSeats
import app.seatmap.action.GuestSegmentTariff as SetPassengerCarriage
import app.seatmap.action.SetPassengerCarriage as SetPassengerLinen
import app.seatmap.action.ChangeChildCount as SetReservedLowerSeats
import app.seatmap.action.ChangeInfantCount as SetReservedUpperSeats
import app.seatmap.action.SegmentStringValue as SetSeatRangeMax
import app.seatmap.action.UpdateSegmentValue as SetSeatRangeMin
import app.seatmap.action.SetSegmentAttached
import app.seatmap.action.ChangeSeatCount as SetUpperSeats
import app.seatmap.action.ThrowableError
import app.seatmap.action.TogglePassengerInformation
import app.seatmap.action.SegmentStringOption as UpdateSeatRangeMax
import app.seatmap.action.SetSegmentValue as UpdateSeatRangeMin
import app.seatmap.action2.SegmentWeightAction as AdultCountAction
import app.seatmap.action2.PendingAllocationSegment as AllocationParamsAction
import app.seatmap.action2.AnalyticsEventAction
import app.seatmap.action2.SubmitSeatClickedAction as ApplySeatAction
import app.seatmap.action2.CarriageSelectedAction as CarriageStateAction
import app.seatmap.action2.SegmentNumberAction as ChildCountAction
import app.seatmap.action2.ClearSeatClickedAction as ClearSeatAction
import app.seatmap.action2.SegmentInfoAction as CompartmentGenderAction
import app.seatmap.action2.CancelSeatSelectionAction as CompleteAction
import app.seatmap.action2.PassengerAssignedAction as DeselectPassengerAction
import app.seatmap.action2.SeatDetailsAction as DiscountAction
import app.seatmap.action2.MessageAction as ErrorMessageAction
import app.seatmap.action2.SegmentSelectedAction as FareTypeAction
import app.seatmap.action2.UtilityStatesAction as HintAction
import app.seatmap.action2.SegmentCapacityAction as InfantCountAction
import app.seatmap.action2.SegmentAttachmentAction as LinenAction
import app.seatmap.action2.SegmentCountAction as LowerSeatsAction
import app.seatmap.action2.SegmentOffset as PassengerAction
import app.seatmap.action2.CarriageSegmentSelection as PassengerLinenAction
import app.seatmap.action2.SegmentOpenedAction as PriceSelectionAction
import app.seatmap.action2.SegmentPassengerAvailability as RefundableFareAction
import app.seatmap.action2.DismissSeatPanelAction as RefundableInfoAction
import app.seatmap.action2.SegmentNumberAction as ReservedLowerSeatsAction
import app.seatmap.action2.SegmentCapacityAction as ReservedUpperSeatsAction
import app.seatmap.action2.PassengerPickedAction as ResetPassengerSeatAction
import app.seatmap.action2.PassengerSeatDetailsAction as SeatDetailsAction
import app.seatmap.action2.SeatDeselectedAction as SeatNumberAction
import app.seatmap.action2.ComfortLimitAction as SeatRangeMaxAction
import app.seatmap.action2.BaggageLimitAction as SeatRangeMaxDraftAction
import app.seatmap.action2.SeatLimitChangedAction as SeatRangeMinAction
import app.seatmap.action2.PassengerLimitAction as SeatRangeMinDraftAction
import app.seatmap.action2.SegmentRangeAction as SegmentCountAction
import app.seatmap.action2.SegmentIndex2 as SegmentPassengerAvailability
import app.seatmap.action2.SeatAction as SegmentRefAction
import app.seatmap.action2.SeatSelectedAction as SelectedSeatAction
import app.seatmap.action2.TypeRef as ShowInfoAction
import app.seatmap.action2.StoreySelectedAction
import app.seatmap.action2.PassengerRemovedAction as TariffPickerAction
import app.seatmap.action2.SegmentIndexAction as UpperSeatsAction
import app.seats3.SeatSelectionRouter
import app.seatselection5.PlaceSelectionState
import app.seatselection5.CompartmentSelection as SeatDetails
import app.seats2.SeatNumber
import app.seats2.SelectedSeatInformation
import app.segment.PendingAllocationType as AllocationParamsTypeAction
import app.segment.ParameterizedSegmentSelection
import app.segment.SegmentSelection
import text.StringResource
import text.UiText
import currency.CurrencyTool
import io.reactivex.rxjava3.core.Observable
import railway.RailwayNegotiationPlace
import railway.RailwayPlace as RailwaySinglePlace
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import outcome.Outcome as DataState
import selectplace.PopupCommand
import selectplace.SelectPlaceState as RailwaySeatSelectionContent
import travel.Gender
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The constructor's segmentId is fixed for the instance and scopes content building, price lookup
 * and analytics. Most handlers, however, act on the segment id carried inside each incoming
 * action.
 */
internal class SeatSelectionViewModel(
  val currencyTool: CurrencyTool,
  val railwayComponent: AccountLinkDependencies,
  private val router: SeatSelectionRouter,
  private val uiItemsMapper: SegmentAllocationMapper,
  private val railwayAnalytics: RailwayAnalytics,
  private val checkCarriageSeatsAvailabilityUseCase: CheckCarriageSeatsAvailabilityUseCase,
  private val defineFreeChildTariffUseCase: DefineFreeChildTariffUseCase,
  private val defineReadyForHostingPassengersUseCase: DefineReadyForHostingPassengersUseCase,
  private val segmentId: SegmentId,
  private val carriageTypeBySegment: SegmentTypeMap,
  private val railwayResourcesMapper: RailwayResourcesMapper,
) : BaseViewModel() {

  /**
   * The same store object is observed, read through its state property and dispatched to. Its
   * state is an outcome wrapping RailwayState, so readers must unwrap a success before using it.
   */
  private val store = railwayComponent.analyticsDependency

  /**
   * Written only by the init subscription, so observers of stateData see each mapped outcome in
   * the order the switchMap produces them.
   */
  private val stateLiveData = MutableLiveData<DataState<RailwaySeatSelectionContent>>()
  val stateData: LiveData<DataState<RailwaySeatSelectionContent>> = stateLiveData
  /**
   * One-shot popup commands for the screen. Some helpers publish with setValue and others with
   * postValue.
   */
  val effects = SingleLiveEvent<PopupCommand>()

  // Флаг для отслеживания, была ли загрузка
  @Volatile
  private var isInitialLoad: Boolean = true

  /**
   * switchMap drops the pending content mapping of an older state when a newer one arrives, so
   * only the latest state's content reaches the LiveData. If the stream itself errors, the error
   * is dispatched back into the store as ThrowableError, and under Rx rules that terminates the
   * subscription.
   */
  init {
    add(
      store.observe()
        .switchMap { state ->
          when (state) {
            is DataState.SuccessOutcome -> loadState(state.value)
            // Empty, idle and loading outcomes are forwarded as they are, so the screen can render
            // them without any mapping.
            DataState.EmptyOutcome -> Observable.just(DataState.EmptyOutcome)
            is DataState.FailureOutcome -> errorState(state.error)
            DataState.IdleOutcome -> Observable.just(DataState.IdleOutcome)
            DataState.LoadingOutcome -> Observable.just(DataState.LoadingOutcome)
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { data ->
            @Suppress("UNCHECKED_CAST")
            stateLiveData.setValue(data as DataState<RailwaySeatSelectionContent>)
          },
          { error: Throwable -> store.dispatch(ThrowableError(error)) }
        )
    )
  }

  /**
   * Fires the failure analytics event on every failure outcome, not only the first one. It then
   * wraps the error in a single-item stream for the switchMap.
   */
  private fun errorState(error: Throwable): Observable<DataState.FailureOutcome> {
    railwayAnalytics.oldSeatsScreenFailed()
    return Observable.just(DataState.FailureOutcome(error))
  }

  /**
   * Opening analytics are sent once per view model. The event reads the store's current state,
   * passing null if that state isn't a success, rather than using the data argument.
   */
  private fun loadState(data: RailwayState): Observable<DataState.SuccessOutcome<RailwaySeatSelectionContent>> {
    // аналитику открытия экрана отправляем один раз
    if (isInitialLoad) {
      // The flag is cleared before the analytics call, so later emissions skip the event even if
      // that call fails.
      isInitialLoad = false
      railwayAnalytics.openOldSeatsScreens(
        (store.state as? DataState.SuccessOutcome<RailwayState>)?.value,
        segmentId
      )
    }
    // The content itself is rebuilt on every success emission.
    return loadSeatContent(data)
  }

  /**
   * Records a cancel event and leaves the screen. Compare closeScreen, which does not call the
   * router, and goBack, which sends no analytics.
   */
  fun onCancel() {
    railwayAnalytics.oldSeatsScreenCanceled()
    router.exit()
  }

  fun closeScreen() {
    railwayAnalytics.oldSeatsScreenClosed()
    // A null carriage-type map is replaced with an empty one, so the dispatch below always
    // happens.
    val segmentTypeMap = carriageTypeBySegment.carriageTypes() ?: emptyMap()
    store.dispatch(SegmentTypeMapAction(segmentTypeMap))
  }

  fun goBack() {
    router.exit()
  }

  /**
   * Only three action types record analytics before being forwarded; every action reaches the
   * store. Enum names are lowercased, so a constant ABC_DEF is tracked as "abc_def".
   */
  fun dispatchAction(action: SeatAction) {
    if (action is SelectCarriageType) {
      val name = action.carriageType.name.lowercase()
      trackAnalyticsParam("car_type", name)
    } else if (action is SelectServiceType) {
      val name = action.type.name.lowercase()
      trackAnalyticsParam("coupe_type", name)
    } else if (action is SelectCompartmentTariff) {
      // For tariffs the tracked value is whatever getTariffRes returns, not the enum name.
      trackAnalyticsParam("fare", action.tariff.getTariffRes())
    }
    store.dispatch(action)
  }

  /**
   * Each branch does one of three things: records an analytics pair and dispatches a store action,
   * publishes a popup through effects, or delegates to a private helper that reads the current
   * state. Branches written without "is" match singleton actions.
   */
  fun handleUiAction(action: SegmentRefAction) {
    when (action) {
      is AllocationParamsAction -> {
        // Only the by-params allocation type is tracked, always with the value true; other
        // allocation types are dispatched without analytics.
        if (action.pendingAllocationType is AllocationParamsTypeAction.ByParams) {
          trackAnalyticsParam("parameters", true)
        }
        store.dispatch(ChangeAllocationType(action.segmentId, action.pendingAllocationType))
      }

      is FareTypeAction -> emitPlacard(action.segmentId)
      is SelectedSeatAction -> selectSeat(action)
      is PassengerLinenAction -> {
        // Per-passenger linen and whole-segment linen (below) share the "linen" analytics key, so
        // the event alone doesn't tell them apart.
        trackAnalyticsParam("linen", action.isAttached)
        store.dispatch(
          SetPassengerLinen(action.segmentId, action.carriageId, action.passengerIndex, action.isAttached)
        )
      }

      is LinenAction -> {
        trackAnalyticsParam("linen", action.isAttached)
        store.dispatch(SetSegmentAttached(action.segmentId, action.isAttached))
      }

      is CarriageStateAction -> {
        // Analytics receives the carriage number, while the store receives the full carriage id.
        trackAnalyticsParam("car_number", action.carriageId.number)
        store.dispatch(SelectCarriage(action.segmentId, action.carriageId))
      }

      is PriceSelectionAction -> emitCompartmentPlaces(action.segmentId)
      is LowerSeatsAction -> {
        // Regular and reserved lower-seat counts both report under "seats_lower", and the upper
        // counts both under "seats_upper". Only the dispatched store action differs.
        trackAnalyticsParam("seats_lower", action.value)
        store.dispatch(SetLowerSeats(action.segmentId, action.value))
      }

      is UpperSeatsAction -> {
        trackAnalyticsParam("seats_upper", action.value)
        store.dispatch(SetUpperSeats(action.segmentId, action.value))
      }

      is ReservedLowerSeatsAction -> {
        trackAnalyticsParam("seats_lower", action.value)
        store.dispatch(SetReservedLowerSeats(action.segmentId, action.value))
      }

      is ReservedUpperSeatsAction -> {
        trackAnalyticsParam("seats_upper", action.value)
        store.dispatch(SetReservedUpperSeats(action.segmentId, action.value))
      }

      is AdultCountAction -> store.dispatch(ChangeAdultCount(action.segmentId, action.value))
      is ChildCountAction -> store.dispatch(ChangeChildCount(action.segmentId, action.value))
      is InfantCountAction -> store.dispatch(ChangeInfantCount(action.segmentId, action.value))
      is SegmentCountAction -> store.dispatch(ChangeSegmentCount(action.segmentId, action.value))
      is DiscountAction -> {
        // The compartment number arrives as a raw value and is wrapped in CompartmentNumber before
        // dispatch.
        trackAnalyticsParam("discount", action.isSelected)
        store.dispatch(
          SelectDiscount(
            action.isSelected,
            action.segmentId,
            action.carriageId,
            CompartmentNumber(action.compartmentNumber),
            action.tariff
          )
        )
      }

      is CompartmentGenderAction -> emitCompartmentGenderOptions(action.segmentId)
      is DeselectPassengerAction -> store.dispatch(
        TogglePassengerInformation(action.segmentId, action.passengerIndex, false)
      )

      is SeatNumberAction -> handleOccupiedSeatClick(action)
      is SeatDetailsAction -> emitSeatDetails(action)
      is SegmentPassengerAvailability -> selectPassenger(action)
      is PassengerAction -> selectPassengers(action)
      is ErrorMessageAction -> store.dispatch(ThrowableError(Exception(action.message)))
      is ShowInfoAction -> effects.postValue(PopupCommand.TypePopup(SelectionState.NegotiationSelection(action.type)))
      is AnalyticsEventAction -> railwayAnalytics.trackOldSeatsEvent(
        (store.state as? DataState.SuccessOutcome<RailwayState>)?.value,
        action.event
      )

      is RefundableFareAction -> {
        // The same availability flag is sent to analytics and to the store for the one passenger.
        trackAnalyticsParam("fare_refundable_select", action.isAvailable)
        store.dispatch(SelectRefundableFare(action.segmentId, action.passengerIndex, action.isAvailable))
      }

      // Opens the non-refundable description popup without changing store state.
      RefundableInfoAction -> {
        trackAnalyticsParam("fare_refundable_info", "click")
        effects.postValue(PopupCommand.TypePopup(SelectionState.NonRefundableDescription))
      }

      is ResetPassengerSeatAction -> store.dispatch(ResetPassengerSeat(action.segmentId, action.passengerIndex))
      is SeatRangeMinAction -> {
        // Committed range limits are tracked. The draft updates a few branches below dispatch
        // without analytics, so typing doesn't flood events.
        trackAnalyticsParam("seat_range_min", action.limit)
        store.dispatch(SetSeatRangeMin(action.segmentId, action.limit))
      }

      is SeatRangeMaxAction -> {
        trackAnalyticsParam("seat_range_max", action.limit)
        store.dispatch(SetSeatRangeMax(action.segmentId, action.limit))
      }

      is SeatRangeMinDraftAction -> store.dispatch(UpdateSeatRangeMin(action.segmentId, action.limit))
      is SeatRangeMaxDraftAction -> store.dispatch(UpdateSeatRangeMax(action.segmentId, action.limit))
      is StoreySelectedAction -> {
        // The storey enum name is lowercased for analytics, as in dispatchAction.
        val name = action.storey.name.lowercase()
        trackAnalyticsParam("car_storey", name)
        store.dispatch(SelectCarStorey(action.segmentId, action.storey))
      }

      // Completion exits the screen only when the store holds a success state; see trackCompleted.
      CompleteAction -> trackCompleted()
      is TariffPickerAction -> emitTariffOptions(action)
      is HintAction -> effects.postValue(PopupCommand.TypePopup(SelectionState.UtilitiesSelection(action.utilityStates.toMutableList())))
      // Applying uses the seat stored in selectedSeatInformation, not any seat in this action.
      ApplySeatAction -> applySelectedSeat()
      // Clearing needs no segment id; the store action is a single object.
      ClearSeatAction -> store.dispatch(ClearSeatInformation)
    }
  }

  /**
   * Decides whether a tapped seat belongs to a passenger's own selectable seats in the current
   * carriage, or is a new seat to select. error() throws IllegalStateException when the segment's
   * selection is not a SegmentSelection.
   */
  private fun selectSeat(action: SelectedSeatAction) {
    val subState = store.state.getOrThrow()

    val segmentSelection = subState
      .selections[action.segmentId] as? SegmentSelection
      ?: error("Некорректное состояние выбора мест")

    val segmentId = action.segmentId
    val carriageId = segmentSelection.carriageId

    // The loop never breaks, so the last matching passenger wins. For example, if passengers 0 and
    // 2 both list seat 15 in the current carriage, passenger 2 is toggled.
    var availablePassengerIndex: PassengerIndex? = null
    var availablePassengerFound = false

    // если место доступно пассажиру в этом же вагоне, переключаем его; берётся последний подходящий
    for ((passengerIndex, selection) in segmentSelection.tariffSelections.places) {
      val sameCarriage = selection.place.carriageId == carriageId
      val containsSeat = selection.selectableSeats.contains(SeatNumber(action.seatNumber))

      if (containsSeat && sameCarriage) {
        availablePassengerIndex = passengerIndex
        availablePassengerFound = true
      }
    }

    val availablePassenger = availablePassengerIndex

    // On a match the passenger's information panel is toggled on; otherwise the seat number goes
    // to SelectSeat for the segment.
    if (availablePassengerFound && availablePassenger != null) {
      store.dispatch(
        TogglePassengerInformation(
          segmentId,
          availablePassenger.value,
          true
        )
      )
    } else {
      store.dispatch(
        SelectSeat(
          action.seatNumber,
          segmentId
        )
      )
    }
  }

  /**
   * Builds the popup for linking a child to an adult. The use case returns an optional current
   * host and the indexes of passengers able to host the child.
   */
  private fun selectPassengers(action: PassengerAction) {
    val subState = store.state.getOrThrow()

    val (hostIndex, availablePassengerIndexes) =
      defineReadyForHostingPassengersUseCase.invoke(
        subState,
        action.segmentId,
        PassengerIndex(action.childIndex),
      )

    // With no possible hosts there is nothing to pick, so an error is dispatched instead of an
    // empty popup.
    if (availablePassengerIndexes.isEmpty()) {
      store.dispatch(ThrowableError(IllegalStateException("Некорректное состояние селектора со списком взрослых")))
    } else {
      // The host is looked up by list position index.value. The filter below, by contrast, matches
      // on each passenger's index field, keeping candidates plus the current host.
      val hostPassenger = hostIndex?.let { index -> subState.passengers[index.value] }

      val passengers = subState.passengers
        .filter { it.index in availablePassengerIndexes || hostPassenger == it }

      val choice = SelectionState.PassengerLink(
        action.segmentId,
        action.childIndex,
        hostPassenger,
        passengers
      )
      // Published with setValue, unlike the postValue calls used by several other branches.
      effects.setValue(PopupCommand.TypePopup(choice))
    }
  }

  /**
   * Picks a host for a child automatically when no selector is shown, then asks for the child's
   * tariff with that host.
   */
  private fun selectPassenger(setPassengerAvailability: SegmentPassengerAvailability) {
    val state = store.state.getOrThrow()

    val (hostIndex, availablePassengerIndexes) =
      defineReadyForHostingPassengersUseCase.invoke(
        state,
        setPassengerAvailability.segmentId,
        PassengerIndex(setPassengerAvailability.childIndex),
      )

    if (hostIndex != null) {
      store.dispatch(ThrowableError(IllegalStateException("Некорректное состояние селектора со списком взрослых")))
    }

    // The first candidate becomes the host. With no candidates, the run block dispatches an error
    // and the inline return leaves selectPassenger itself.
    val allocatedTariff = defineFreeChildTariffUseCase.invoke(
      state,
      setPassengerAvailability.segmentId,
      PassengerIndex(setPassengerAvailability.childIndex),
      availablePassengerIndexes.firstOrNull() ?: run {
        store.dispatch(ThrowableError(IllegalStateException("Некорректное состояние селектора со списком взрослых")))
        return
      }
    )

    // A null tariff means no store change at all.
    if (allocatedTariff != null) {
      store.dispatch(
        SetPassengerCarriage(
          setPassengerAvailability.segmentId,
          setPassengerAvailability.childIndex,
          allocatedTariff
        )
      )
    }
  }

  /**
   * Gives the price text for the seat panel. Both lookups use this view model's segmentId, not the
   * segment stored in selectedSeatInformation.
   */
  private fun formatSeatPrice(
    domainState: RailwayState,
    selectedSeatInformation: SelectedSeatInformation,
    currentPassengerIndex: PassengerIndex,
    segmentSelection: SegmentSelection,
  ): String = currencyTool.format(
    if (selectedSeatInformation.isPlaceSelected) {
      // When a place is already selected, the formatted value is the passenger's price
      // instead of the seat price lookup.
      domainState.getPassengerPrice(segmentId, currentPassengerIndex.value)
    } else {
      // An unselected seat is priced by segment, passenger, the selection's current carriage and
      // the raw seat number.
      domainState.getSeatPrice(
        segmentId,
        currentPassengerIndex.value,
        segmentSelection.carriageId,
        selectedSeatInformation.seatNumber.value
      )
    }
  )

  /**
   * Joins seat numbers with a comma and space, so ["12", "13"] becomes "12, 13".
   */
  private fun seatsLabel(seats: List<String>): StringResource =
    StringResource.of(seats.joinToString(", "))

  /**
   * Returns null when no passenger carries that index, which makes buildContent return null.
   */
  private fun findPassengerName(
    domainState: RailwayState,
    currentPassengerIndex: PassengerIndex,
  ): String? =
    domainState.passengers
      .find { it.index == currentPassengerIndex }
      ?.displayName

  /**
   * A whole compartment gets a fixed resource title instead of the passenger's name.
   */
  private fun passengerTitle(
    isWholeCompartment: Boolean,
    passengerFullName: String,
  ): UiText =
    if (isWholeCompartment) {
      UiText.fromRes(R.string.whole_compartment)
    } else {
      UiText.format(passengerFullName)
    }

  /**
   * Builds "label seats ∙ price", or "label seats ∙ type ∙ price" when a place-type resource
   * exists and the place is not a whole compartment. For one seat "7" that is seat_label, "7", the
   * type text, then the price.
   */
  private fun buildSeatDescription(
    isWholeCompartment: Boolean,
    seatsArg: StringResource,
    currentPlacePrice: String,
    placeTypeText: Int?,
  ): UiText {
    return if (isWholeCompartment || placeTypeText == null) {
      UiText.format(
        "%s %s ∙ %s",
        StringResource.ofRes(R.string.seat_label),
        seatsArg,
        StringResource.of(currentPlacePrice),
      )
    } else {
      UiText.format(
        "%s %s ∙ %s ∙ %s",
        StringResource.ofRes(R.string.seat_label),
        seatsArg,
        StringResource.ofRes(placeTypeText),
        StringResource.of(currentPlacePrice),
      )
    }
  }

  /**
   * Builds the bottom seat panel, or null when there is no selected seat, no SegmentSelection for
   * this segment, no place holding the seat, or no matching passenger. A null panel still yields
   * content with the item list.
   */
  private fun buildContent(domainState: RailwayState): PlaceSelectionState? {
    val selectedSeatInformation = domainState.selectedSeatInformation ?: return null
    val segmentSelection = domainState.selections[segmentId] as? SegmentSelection ?: return null
    val currentPassengerIndex = segmentSelection.passengerIndex
    val currentCarriageId = segmentSelection.carriageId
    // Places come from the carriage currently chosen in this segment's selection.
    val currentSegmentPlaces = domainState.segments[segmentId].getCarriage(currentCarriageId).places
    // The first place containing the selected seat wins. A negotiation place may hold several
    // seats.
    val currentPlace =
      currentSegmentPlaces.firstOrNull { it.hasSeat(selectedSeatInformation.seatNumber.value) } ?: return null
    // A negotiation place lists all its seats; a single place lists only its own number.
    val seatNumbers = when (currentPlace) {
      is RailwayNegotiationPlace -> currentPlace.seats.map { it.value }
      is RailwaySinglePlace -> listOf(currentPlace.number)
    }
    val placeTypeText = railwayResourcesMapper.findTypeLimit(currentPlace.type)
    // Only a negotiation place with more than one seat counts as a whole compartment. One with a
    // single seat is shown like a regular seat, including its type text.
    val isWholeCompartment = currentPlace is RailwayNegotiationPlace && seatNumbers.size > 1
    val seatDescription =
      buildSeatDescription(
        isWholeCompartment,
        seatsLabel(seatNumbers),
        formatSeatPrice(domainState, selectedSeatInformation, currentPassengerIndex, segmentSelection),
        placeTypeText,
      )
    val passengerFullName = findPassengerName(domainState, currentPassengerIndex) ?: return null
    val title = passengerTitle(isWholeCompartment, passengerFullName)
    // An already chosen place offers clearing; otherwise the button offers choosing the seat.
    val buttonAction = if (selectedSeatInformation.isPlaceSelected) {
      PlaceSelectionState.ButtonAction.CLEAR
    } else {
      PlaceSelectionState.ButtonAction.CHOOSE
    }

    return PlaceSelectionState(
      seatDescription,
      title,
      buttonAction,
    )
  }

  /**
   * Explains why a tapped seat can't be taken. It recomputes placements for the current carriage
   * and turns the seat's option into a popup text resource.
   */
  private fun handleOccupiedSeatClick(numberAction: SeatNumberAction) {
    val segmentId = numberAction.segmentId
    val subState = store.state.getOrThrow()
    val segmentProduct = subState.segments[segmentId]

    val segmentSelection = subState
      .selections[segmentId] as? SegmentSelection

    val carriageProduct = segmentSelection?.carriageId?.let {
      segmentProduct.getCarriage(it)
    }

    // Without a SegmentSelection or a carriage for it, an error is dispatched and no popup is
    // shown.
    if (segmentSelection == null || carriageProduct == null) {
      store.dispatch(
        ThrowableError(
          IllegalStateException("Некорректное состояние выбора мест при нажатии на занятое место")
        )
      )
      return
    }

    // The result is keyed by seat-number wrappers compared through their value against the tapped
    // number.
    val availability = checkCarriageSeatsAvailabilityUseCase.calculatePlacements(
      segmentProduct,
      segmentSelection,
      subState.passengers
    )

    // The option stays null when the seat is absent from the map. getOptionRes is then called on
    // null, and its result still goes into the popup.
    val option = availability.entries
      .firstOrNull { it.key.value == numberAction.seatNumber }
      ?.value

    val resource = option.getOptionRes()
    effects.postValue(PopupCommand.ResourcePopup(resource))
  }

  /**
   * Collects every mapped item for the segment into one list, sorts it by id and pairs it with the
   * seat panel, on the computation scheduler. An error is dispatched to the store and then
   * replaced by an empty stream, so the outer switchMap subscription is not terminated by a
   * mapping failure.
   */
  private fun loadSeatContent(domainState: RailwayState): Observable<DataState.SuccessOutcome<RailwaySeatSelectionContent>> {
    return uiItemsMapper.mapSegmentAllocation(domainState, segmentId).toList()
      .map { unsortedUiItemsList ->
        DataState.SuccessOutcome(
          RailwaySeatSelectionContent(
            unsortedUiItemsList.sortedBy { it.id },
            buildContent(domainState)
          )
        )
      }
      .subscribeOn(Schedulers.computation())
      .doOnError { error ->
        store.dispatch(ThrowableError(error))
      }
      .toObservable()
      .onErrorResumeNext { Observable.empty<DataState.SuccessOutcome<RailwaySeatSelectionContent>>() }
  }

  /**
   * Supplies the per-screen segmentId; the other constructor dependencies come from the factory's
   * implementation.
   */
  interface Factory {
    fun create(
      segmentId: SegmentId,
    ): SeatSelectionViewModel
  }

  /**
   * Sends one element/value pair together with the current passenger index. It silently does
   * nothing unless the state is a success with a SegmentSelection for this view model's segment.
   */
  private fun trackAnalyticsParam(element: String, elementValue: Any?) {
    val state = (store.state as? DataState.SuccessOutcome<RailwayState>)?.value ?: return
    val currentSegmentSelection = state.selections[segmentId] as? SegmentSelection ?: return
    railwayAnalytics.changeOldSeatsParams(
      state,
      segmentId,
      currentSegmentSelection.passengerIndex,
      Pair(element, elementValue)
    )
  }

  /**
   * Completion analytics and the exit both depend on a success state; otherwise the action has no
   * effect.
   */
  private fun trackCompleted() {
    val state = (store.state as? DataState.SuccessOutcome<RailwayState>)?.value ?: return
    railwayAnalytics.publishOldSeatsScreenCompleted(state, segmentId)
    router.exit()
  }

  /**
   * Shows the allocation-type popup for reserved seating. It requires a
   * ParameterizedSegmentSelection whose params are ReservedSeatAllocationParams with a non-null
   * upper count, and dispatches an error otherwise.
   */
  private fun emitPlacard(segmentId: SegmentId) {
    val segmentSelection = store.state
      .getOrThrow().selections[segmentId] as? ParameterizedSegmentSelection

    val parameters = segmentSelection?.params as? ReservedSeatAllocationParams
    val upperSegmentId = parameters?.upperPlacesCount

    if (upperSegmentId == null) {
      val exception =
        IllegalStateException("Некорректное состояние при распределении мест в плацкарте")
      store.dispatch(ThrowableError(exception))
      return
    }

    // The popup offers every PlaceAllocationType constant, not a filtered list.
    val actions = PopupCommand.TypePopup(
      SelectionState.ExtrasSelection(
        segmentId,
        PlaceAllocationType.entries,
      ),
    )
    effects.setValue(actions)
  }

  /**
   * Opens the price popup using the selection's carriage type and the segment's vector prices.
   */
  private fun emitCompartmentPlaces(segmentId: SegmentId) {
    val subState = store.state.getOrThrow()
    val action = SelectionState.PriceSelection(
      segmentId,
      subState.selections[segmentId].carriageType,
      subState.segments[segmentId].getVectorPrices()
    )
    effects.setValue(PopupCommand.TypePopup(action))
  }

  /**
   * Offers compartment gender options based on the genders of passengers for which isEligible
   * returns false.
   */
  private fun emitCompartmentGenderOptions(segmentId: SegmentId) {
    val subState = store.state.getOrThrow()
    val selectedCompartmentType = ((subState
      .selections[segmentId] as? ParameterizedSegmentSelection)
      ?.params as? CompartmentAllocationParams)
      ?.compartmentType

    // distinct() collapses repeated genders, so three male passengers give [MALE].
    val passengersGenders = subState.passengers
      .filter { !subState.segments[segmentId]!!.isEligible(it.birthdate?.value, subState.selections[segmentId].carriageType) }
      .map { it.gender }
      .distinct()

    // Exactly one gender and a CompartmentAllocationParams selection are required. [MALE, FEMALE]
    // or an empty list dispatches an error.
    if (selectedCompartmentType == null || passengersGenders.size > 1 || passengersGenders.isEmpty()) {
      val exception =
        IllegalStateException("Некорректное состояние при распределении мест в купе")
      store.dispatch(ThrowableError(exception))
      return
    }

    // пассажирам одного пола предлагаем купе их пола, смешанное или любое
    val genderPopups = when (passengersGenders.first()) {
      Gender.MALE -> listOf(
        CompartmentType.NO_MATTER,
        CompartmentType.MALE_COMPARTMENT,
        CompartmentType.MIXED_COMPARTMENT,
      )

      Gender.FEMALE -> listOf(
        CompartmentType.NO_MATTER,
        CompartmentType.FEMALE_COMPARTMENT,
        CompartmentType.MIXED_COMPARTMENT,
      )

      // A passenger without a gender counts as an invalid state rather than a mixed one.
      null -> {
        val exception =
          IllegalStateException("Некорректное состояние при распределении мест в купе")
        store.dispatch(ThrowableError(exception))
        return
      }
    }

    // The options keep the listed order, with NO_MATTER first.
    val action = SelectionState.ServicesSelection(segmentId, genderPopups)
    effects.setValue(PopupCommand.TypePopup(action))
  }

  /**
   * Opens the tariff picker for one passenger. It silently returns when the selection is not a
   * SegmentSelection, or when the passenger has no current tariff or no place selection.
   */
  private fun emitTariffOptions(action: TariffPickerAction) {
    val subState = store.state.getOrThrow()
    val segmentSelection = subState.selections[action.segmentId] as? SegmentSelection ?: return
    val segmentProduct = subState.segments[action.segmentId]
    val currentTariff = segmentSelection.tariffSelections.tariffs[PassengerIndex(action.passengerIndex)]
    val passengerSelection = segmentSelection.tariffSelections.places[PassengerIndex(action.passengerIndex)]
    if (currentTariff != null && passengerSelection != null) {
      // The passenger is taken by list position action.passengerIndex. The available tariffs also
      // depend on whether the order has a single passenger.
      val tariffs = railwayComponent.navigationDependency.defineTariffs(
        subState.passengers[action.passengerIndex],
        segmentProduct,
        segmentSelection,
        passengerSelection,
        subState.isSinglePassenger
      )
      effects.setValue(
        PopupCommand.TypePopup(
          SelectionState.PassengerChoice(action.segmentId, action.passengerIndex, tariffs, currentTariff)
        )
      )
    }
  }

  private fun applySelectedSeat() {
    // Does nothing when no seat is selected. The segment comes from the selected seat
    // information, not from the current selection.
    val selectedSeatInformation = store.state.getOrThrow().selectedSeatInformation ?: return
    // The tracked value is the seat number object itself.
    trackAnalyticsParam("exact_seat", selectedSeatInformation.seatNumber)
    store.dispatch(
      ApplySelectedSeat(selectedSeatInformation.segmentId, selectedSeatInformation.seatNumber)
    )
  }

  // определяет тариф ребёнка при размещении с выбранным взрослым пассажиром
  fun onHostPassengerSelected(
    segmentId: SegmentId,
    hostPassengerIndex: PassengerIndex,
    guestPassengerIndex: PassengerIndex,
  ) {
    // Unlike selectPassenger, the host comes from the caller instead of the hosting use case. A
    // non-success state returns without any change.
    val allocatedTariff = defineFreeChildTariffUseCase.invoke(
      (store.state as? DataState.SuccessOutcome<RailwayState>)?.value ?: return,
      segmentId,
      guestPassengerIndex,
      hostPassengerIndex
    )

    // As in selectPassenger, a null tariff leaves the store untouched.
    if (allocatedTariff != null) {
      store.dispatch(
        SetPassengerCarriage(
          segmentId,
          guestPassengerIndex.value,
          allocatedTariff
        )
      )
    }
  }

  /**
   * Copies the action's segment, carriage, compartment and both gender fields into SeatDetails,
   * then posts it wrapped as a popup command without touching the store.
   */
  private fun emitSeatDetails(seatDetailsAction: SeatDetailsAction) {
    val seatDetails = SeatDetails(
      seatDetailsAction.segmentId,
      seatDetailsAction.carriageId,
      seatDetailsAction.compartmentNumber,
      seatDetailsAction.passengerGender,
      seatDetailsAction.preselectedGender,
    )
    effects.postValue(PopupCommand.TypePopup(SelectionState.StateWrapper(seatDetails)))
  }
}
