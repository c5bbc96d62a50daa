/*
 * Assembles the AsyncDelegationAdapter for the seat-selection list from eighteen LayoutDelegate
 * instances. Each instance pairs a ViewTypes layout value, the item class it handles, and a
 * factory that builds its DelegateViewHolder from a View and an action callback.
 * createDelegateAdapter is the only public entry, and it calls every private builder once. Actions
 * from holders go to the SeatAction dispatcher passed in. The four display-only rows (header,
 * upper and lower seats, carriage description, parameterized warning) get
 * NoOpDispatchers.noOpDispatcher() instead. The RailwayTariffResolver reaches only the two
 * passenger holders.
 */
package app.ui.delegates2

import app.railway.adapter.CarriageUtilitiesRailwaySeatsAdapterItem
import app.railway.adapter.SeatsPickerRailwaySeatsAdapterItem
import app.railway.adapter.SegmentAdapterItem
import app.railway.genderpicker.ViewTypes
import app.railway.seats2.AllocationTypeSwitcherItem
import app.railway.seats2.CarriageDescriptionSeatsItem
import app.railway.seats2.CarriagePickerRailwaySeatsItem
import app.railway.seats2.ConfirmationRailwaySeatsItem
import app.railway.seats2.HeaderRailwaySeatsItem
import app.railway.seats2.PassengersStandardListItem
import app.railway.seats2.StoreysRailwaySeatsItem
import app.seatmap.action2.SeatAction
import app.ui.delegates.NoOpDispatchers
import railway.seats.PassengersHolder
import railway.seats.PassengersViewHolder
import railway.seats.items.BeddingForByDemandGarviViaItem
import railway.seats.items.ParameterizedRangesRailwaySeatsAdapterItem
import railway.seats.items.ParameterizedWarningRailwaySeatsAdapterItem
import railway.seats.items.PassengersParamsListAdapterItem
import railway.seats.items.UpperAndLowerSeatsNumberItem
import railway.tariff.RailwayTariffResolver
import garvivia.PopupPickerGarviViaItem
import garvivia.StepperGarviViaItem
import garvivia.SwitcherGarviViaItem
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.DelegateViewHolder
import ui.adapter.delegate.LayoutDelegate

/**
 * A new row type needs a builder below and an entry in this list, which is the order the delegates
 * are handed to AsyncDelegationAdapter. All fourteen interactive delegates share the one
 * dispatcher, and resourcesMapper is forwarded only to the two passenger builders.
 */
fun createDelegateAdapter(
    resourcesMapper: RailwayTariffResolver,
    dispatcher: (SeatAction) -> Unit
) =
    AsyncDelegationAdapter(

        createHeaderDelegate(),
        createStoreysDelegate(dispatcher),
        createPassengersStandardListDelegate(dispatcher, resourcesMapper),
        createMapperDelegate(dispatcher, resourcesMapper),
        createCarriageUtilitiesDelegate(dispatcher),
        createCarriagePickerDelegate(dispatcher),
        createPopupPickerDelegate(dispatcher),
        createSeatsPickerDelegate(dispatcher),
        createCarriageDescriptionDelegate(),
        createAllocationTypeSwitcherDelegate(dispatcher),
        createParameterizedRangesDelegate(dispatcher),
        createStepperDelegate(dispatcher),
        createSwitcherDelegate(dispatcher),
        createConfirmationDelegate(dispatcher),
        createParameterizedWarningDelegate(),
        createBeddingByDemandDelegate(dispatcher),
        createSegmentDelegate(dispatcher),
        createUpperAndLowerSeatsDelegate()
    )

// Holders without actions ignore the dispatcher they are given.
private fun createHeaderDelegate() = LayoutDelegate<Nothing, HeaderRailwaySeatsItem, DelegateViewHolder<HeaderRailwaySeatsItem, Nothing>>(
    ViewTypes.HEADER,
    HeaderRailwaySeatsItem::class.java,
    { view, _ -> SeatsHeaderViewHolderFactory(view) },
    NoOpDispatchers.noOpDispatcher()
)

/**
 * This delegate is typed with SeatAction, like the carriage description delegate, yet it is wired
 * to the no-op dispatcher. SeatNumberViewHolderFactory takes only the View, so the lambda drops
 * the callback argument and the holder never receives one.
 */
private fun createUpperAndLowerSeatsDelegate() = LayoutDelegate<SeatAction, UpperAndLowerSeatsNumberItem, DelegateViewHolder<UpperAndLowerSeatsNumberItem, SeatAction>>(
    ViewTypes.UPPER_AND_LOWER_SEATS,
    UpperAndLowerSeatsNumberItem::class.java,
    { view, _ -> SeatNumberViewHolderFactory(view) },
    NoOpDispatchers.noOpDispatcher()
)

/**
 * SeatsLevelsViewHolderFactory already has the (View, callback) shape, so the object is passed
 * directly rather than wrapped in a lambda. The same holds for every object factory used below,
 * while the one-argument factories are wrapped.
 */
private fun createStoreysDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, StoreysRailwaySeatsItem, DelegateViewHolder<StoreysRailwaySeatsItem, SeatAction>>(
    ViewTypes.STOREYS,
    StoreysRailwaySeatsItem::class.java,
    SeatsLevelsViewHolderFactory,
    dispatcher
)

/**
 * Type arguments are inferred from the named arguments here. The lambda captures resourcesMapper
 * and hands PassengersHolder the callback LayoutDelegate passes as its second argument
 * (dispatcherAction), while dispatcher itself goes to uiEvents.
 */
private fun createPassengersStandardListDelegate(
    dispatcher: (actionHandler: SeatAction) -> Unit,
    resourcesMapper: RailwayTariffResolver
) = LayoutDelegate(
    layoutRes = ViewTypes.PASSENGERS,
    isParentOf = PassengersStandardListItem::class.java,
    ctorA = { view, dispatcherAction ->
        PassengersHolder(
            resourcesMapper, view, dispatcherAction
        )
    },
    uiEvents = dispatcher
)

/**
 * This delegate uses the same ViewTypes.PASSENGERS value as createPassengersStandardListDelegate.
 * Only the item class (PassengersParamsListAdapterItem) and the holder (PassengersViewHolder)
 * differ, so the two delegates share a layout value but bind through different holders.
 */
private fun createMapperDelegate(
    dispatcher: (actionHandler: SeatAction) -> Unit,
    resourcesMapper: RailwayTariffResolver
) =
    LayoutDelegate(
        layoutRes = ViewTypes.PASSENGERS,
        isParentOf = PassengersParamsListAdapterItem::class.java,
        ctorA = { view, dispatcherAction ->
            PassengersViewHolder(
                resourcesMapper, view, dispatcherAction
            )
        },
        uiEvents = dispatcher
    )

/**
 * Carriage utilities rows get a TrainUtilityViewHolder, whose factory forwards the callback
 * unchanged.
 */
private fun createCarriageUtilitiesDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, CarriageUtilitiesRailwaySeatsAdapterItem, DelegateViewHolder<CarriageUtilitiesRailwaySeatsAdapterItem, SeatAction>>(
    ViewTypes.CARRIAGE_UTILITIES,
    CarriageUtilitiesRailwaySeatsAdapterItem::class.java,
    TrainUtilityViewHolderFactory,
    dispatcher
)

/**
 * CarriagePickerRailwaySeatsItem rows are bound by WagonSeatsViewHolder through
 * WagonSeatsViewHolderFactory.
 */
private fun createCarriagePickerDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, CarriagePickerRailwaySeatsItem, DelegateViewHolder<CarriagePickerRailwaySeatsItem, SeatAction>>(
    ViewTypes.CARRIAGE_PICKER,
    CarriagePickerRailwaySeatsItem::class.java,
    WagonSeatsViewHolderFactory,
    dispatcher
)

/**
 * The popup picker item lives in garvivia rather than the seats packages, but it still uses
 * the same SeatAction dispatcher.
 */
private fun createPopupPickerDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, PopupPickerGarviViaItem, DelegateViewHolder<PopupPickerGarviViaItem, SeatAction>>(
    ViewTypes.POPUP_PICKER,
    PopupPickerGarviViaItem::class.java,
    TypePickerHolderFactory,
    dispatcher
)

/**
 * SeatsPickerRailwaySeatsAdapterItem rows are bound by CalreNiaViewHolder, which receives the
 * callback derived from dispatcher.
 */
private fun createSeatsPickerDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, SeatsPickerRailwaySeatsAdapterItem, DelegateViewHolder<SeatsPickerRailwaySeatsAdapterItem, SeatAction>>(
    ViewTypes.SEATS_PICKER,
    SeatsPickerRailwaySeatsAdapterItem::class.java,
    CalreNiaViewHolderFactory,
    dispatcher
)

/**
 * This is display-only. It is typed with its holder's action type and given a no-op dispatcher, like the header
 * delegate.
 */
private fun createCarriageDescriptionDelegate() = LayoutDelegate<SeatAction, CarriageDescriptionSeatsItem, DelegateViewHolder<CarriageDescriptionSeatsItem, SeatAction>>(
    ViewTypes.CARRIAGE_DESCRIPTION,
    CarriageDescriptionSeatsItem::class.java,
    { view, _ -> CarriageDescriptionHolderFactory(view) },
    NoOpDispatchers.noOpDispatcher()
)

/**
 * AllocationTypeSwitcherItem rows are built by AllocationTypeViewHolderFactory with the shared
 * dispatcher.
 */
private fun createAllocationTypeSwitcherDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, AllocationTypeSwitcherItem, DelegateViewHolder<AllocationTypeSwitcherItem, SeatAction>>(
    ViewTypes.ALLOCATION_TYPE_SWITCHER,
    AllocationTypeSwitcherItem::class.java,
    AllocationTypeViewHolderFactory,
    dispatcher
)

/**
 * ParameterizedRangesRailwaySeatsAdapterItem rows get a SeatsParamsRangeViewHolder, which can send
 * SeatAction values through dispatcher.
 */
private fun createParameterizedRangesDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, ParameterizedRangesRailwaySeatsAdapterItem, DelegateViewHolder<ParameterizedRangesRailwaySeatsAdapterItem, SeatAction>>(
    ViewTypes.PARAMETERIZED_RANGES,
    ParameterizedRangesRailwaySeatsAdapterItem::class.java,
    SeatsParamsRangeViewHolderFactory,
    dispatcher
)

/**
 * StepperGarviViaItem comes from the garvivia package, like the popup picker item, and is still
 * typed with SeatAction and given the shared dispatcher.
 */
private fun createStepperDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, StepperGarviViaItem, DelegateViewHolder<StepperGarviViaItem, SeatAction>>(
    ViewTypes.STEPPER,
    StepperGarviViaItem::class.java,
    SeatStepperViewHolderFactory,
    dispatcher
)

/**
 * SwitcherGarviViaItem is another garvivia item on the SeatAction dispatcher; its holder is
 * SeatsSwitcherViewHolder.
 */
private fun createSwitcherDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, SwitcherGarviViaItem, DelegateViewHolder<SwitcherGarviViaItem, SeatAction>>(
    ViewTypes.SWITCHER,
    SwitcherGarviViaItem::class.java,
    SeatsSwitcherViewHolderFactory,
    dispatcher
)

/**
 * ConfirmationRailwaySeatsItem rows are bound by SeatConfirmationViewHolder with the shared
 * dispatcher.
 */
private fun createConfirmationDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, ConfirmationRailwaySeatsItem, DelegateViewHolder<ConfirmationRailwaySeatsItem, SeatAction>>(
    ViewTypes.CONFIRMATION,
    ConfirmationRailwaySeatsItem::class.java,
    SeatConfirmationViewHolderFactory,
    dispatcher
)

/**
 * This delegate is typed with Nothing, like the header delegate, so its holder is declared to
 * accept no actions. The lambda wraps the one-argument SeatsParamsWarningViewHolderFactory and
 * discards the callback.
 */
private fun createParameterizedWarningDelegate() = LayoutDelegate<Nothing, ParameterizedWarningRailwaySeatsAdapterItem, DelegateViewHolder<ParameterizedWarningRailwaySeatsAdapterItem, Nothing>>(
    ViewTypes.PARAMETERIZED_WARNING,
    ParameterizedWarningRailwaySeatsAdapterItem::class.java,
    { view, _ -> SeatsParamsWarningViewHolderFactory(view) },
    NoOpDispatchers.noOpDispatcher()
)

/**
 * BeddingForByDemandGarviViaItem rows are bound by BeddingSwitcherHolder with the shared
 * dispatcher.
 */
private fun createBeddingByDemandDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, BeddingForByDemandGarviViaItem, DelegateViewHolder<BeddingForByDemandGarviViaItem, SeatAction>>(
    ViewTypes.BEDDING_BY_DEMAND,
    BeddingForByDemandGarviViaItem::class.java,
    BeddingSwitcherHolderFactory,
    dispatcher
)

/**
 * SegmentAdapterItem rows are bound by TariffWarningViewHolder, which, unlike the parameterized
 * warning holder, is given the shared dispatcher.
 */
private fun createSegmentDelegate(dispatcher: (actionHandler: SeatAction) -> Unit) = LayoutDelegate<SeatAction, SegmentAdapterItem, DelegateViewHolder<SegmentAdapterItem, SeatAction>>(
    ViewTypes.SEGMENT,
    SegmentAdapterItem::class.java,
    TariffWarningViewHolderFactory,
    dispatcher
)
