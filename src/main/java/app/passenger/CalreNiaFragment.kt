/*
 * Shows a bottom-sheet seat picker: a web view draws the aircraft seat map, and the surrounding
 * views show the passenger list, the confirmation panel and a price legend. In onPreCreate the
 * component is built from the first dependencies provider found among the parent fragments, the
 * activity or the application, and it injects the view-model provider and currency tool. In
 * onViewCreated the fragment reports the opening to the view model, wires click listeners and
 * observes view-model streams that drive every part of the screen. Taps, menu items and web-view
 * events go back to the view model as CalreNiaAction dispatches. showLoader, showError and
 * showSeatMap switch the content between loading, error and the visible map.
 */
package app.passenger

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import currency.CurrencyTool
import util.ParentComponent as DependenciesProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import app.locale2.ItemSink as DisposableOwner
import app.ui.tintDrawable
import app.ui.withArguments
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider
import ru.zenvinex.cyrovia.aviaseatselection.seat_picker.internal.presentation.view.CalreNiaWebView
import ru.zenvinex.cyrovia.seatselection.R
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaFragmentCalreNiaBinding
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaSeatMapRestrictionsBinding
import ru.zenvinex.core.main.utils.asDependencyProvider
import app.journey.Passenger2
import app.journey.PickingTarget
import app.journey.SeatChoice
import app.journey.Product2 as SeatProduct
import seat.model.SeatNumber
import seataction.CalreNiaAction
import seataction.CalreNiaResult
import app.seatselection3.SeatSelectionFragment as CalreNiaContainerFragment
import app.component.InitialParams as CalreNiaArguments
import app.component.TargetBinder as CalreNiaComponent
import app.component.ComponentDependencies as CalreNiaDependencies
import calrenia.CalreNiaScreenData
import app.drarevan.MessageLevel
import app.drarevan.PassengerPick
import app.drarevan.ReserveSeatsViewModel
import app.seatmap.legend.LegendItem as PriceItem
import app.seatmap.legend.SunPercentageView
import app.seatmap.legend.SeatLegendFactory.createLegendAdapter as createPriceAdapter
import app.calendar.selection.AllSelection
import app.calendar.selection.NoSelection
import app.calendar.selection.NumberSelection
import app.calendar.selection.Selection as SelectionAction
import app.sun.SunPercentageResult
import app.common.text.asStringWithResources
import text.UiText
import passengers.Passenger as PassengerItem

/**
 * Implements the disposable owner through add, which puts each disposable into one bag that
 * releaseSubscriptions empties.
 */
class CalreNiaFragment : BaseBottomSheetFragment(), DisposableOwner {

    @Inject
    lateinit var calreNiaViewModelProvider: Provider<ReserveSeatsViewModel>

    @Inject
    lateinit var currencyTool: CurrencyTool

    /**
     * The bag is cleared in onDestroyView rather than disposed, so the same bag can take new
     * subscriptions if the view is created again.
     */
    private val disposables = DisposableBag()

    /**
     * The inflater is handed over as a lambda, so it is only read when the sun-percentage view
     * needs it.
     */
    private val sunPercentageView = SunPercentageView { layoutInflater }
    /**
     * The currency tool is read through a lambda, so the injected field is used only when the
     * adapter is first built; NONE locking assumes access from the main thread only.
     */
    private val priceAdapter by lazy(LazyThreadSafetyMode.NONE) { createPriceAdapter { currencyTool } }

    /**
     * A null target marks an opening without a preset target: onOpened then gets true, the
     * free-seat notice follows the passengers state, and setupToolbar is skipped for both
     * toolbars. Missing arguments throw.
     */
    private val initialTarget: PickingTarget? by lazy {
        val args = arguments ?: throw RuntimeException("No arguments passed")
        args.get(ARG_TARGET) as PickingTarget?
    }
    /**
     * The key must be present, because a null value cannot be cast to Boolean; newInstance always
     * writes it.
     */
    private val openWithFreeSeats: Boolean by lazy {
        val args = arguments ?: throw RuntimeException("No arguments passed")
        args.get(OPEN_WITH_FREE_SEAT) as Boolean
    }

    /**
     * The factory calls the injected provider, so calreNiaViewModelProvider must already be
     * injected by onPreCreate when this is first read.
     */
    private val viewModel: ReserveSeatsViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(ReserveSeatsViewModel::class.java) { calreNiaViewModelProvider.get() },
            ReserveSeatsViewModel::class.java
        )
    }

    val ui: CyroviaFragmentCalreNiaBinding by viewBinding(CyroviaFragmentCalreNiaBinding::bind)

    /**
     * Built on first use in onPreCreate; the search needs the parent fragments and activity to be
     * reachable by then.
     */
    private val component: CalreNiaComponent by lazy { createComponent() }

    /**
     * Registered in onAttach with the fragment as lifecycle owner, so the dispatcher drops it when
     * the fragment is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Once the fragment is being removed, back presses are ignored so Back is not
            // dispatched again.
            if (isRemoving) return
            viewModel.dispatch(CalreNiaAction.Back)
        }
    }

    override fun getSheetState(): ExpandedState = ExpandedState(true)

    override fun onPreCreate() {
        component.inject(this)
    }

    fun releaseSubscriptions() {
        disposables.clear()
    }

    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CyroviaFragmentCalreNiaBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        releaseSubscriptions()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True exactly when no initial target was passed in the arguments.
        viewModel.onOpened(initialTarget == null)
        setupToolbars()
        // Starts loading the seat-map page; the retry button reloads it through loadRenderPage
        // after switching to the loader.
        ui.calreNiaWebView.setRenderPage(viewModel.calreNiaBaseUrl())
        ui.seatConfirmation.currencyTool = currencyTool
        ui.seatsReserving.root.currencyTool = currencyTool
        ui.contentLayout.list.adapter = priceAdapter
        // Animates size changes of the content block, such as the list toggle; this needs a
        // LayoutTransition on that root, or the call fails on null.
        ui.contentLayout.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        ui.retryButton.setOnClickListener {
            showLoader()
            ui.calreNiaWebView.loadRenderPage()
        }
        ui.chooseLaterLayout.chooseLaterButton.setOnClickListener { viewModel.onCloseClick() }
        ui.contentLayout.detailsButton.setOnClickListener { viewModel.dispatch(CalreNiaAction.RequestSunPercentage) }
        ui.contentLayout.toggle.setOnClickListener { toggleList() }
        ui.flightHeader.resetButton.setOnClickListener { viewModel.dispatch(CalreNiaAction.Clear) }
        observe(viewModel.stepTitle) {
            ui.toolbar.subtitle = it.asString()
            ui.unavailableLayout.toolbar.subtitle = it.asString()
            ui.chooseLaterLayout.toolbar.subtitle = it.asString()
        }
        observe(viewModel.dateText) {
            ui.flightDate.text = it.asString()
            ui.flightHeader.flightDate.text = it.asString()
        }
        observe(viewModel.routeText) {
            ui.flightDirection.text = it.asString()
            ui.flightHeader.flightDirection.text = it.asString()
        }
        observe(viewModel.hintText) {
            ui.flightHeader.subtitle.text = it.asString()
        }
        // Nothing is rendered while the pick list is empty. renderSelection reads the list at the
        // selected index as a position, while renderSeatMap matches it against passenger.index, so
        // each passenger's index is expected to equal its position.
        observe(viewModel.passengersState) {
            if (initialTarget == null) {
                ui.freeSeatsInformation.isVisible = it.isFreeSeatAvailable
            }
            val passengers = it.passengerPicks.map { pick -> PassengerItem(pick.passenger, pick.pick) }
            // Unvalidated passengers are passed on by their passenger index, not by list position.
            val unvalidatedIndices = it.unvalidatedPicks.map { pick -> pick.passenger.index }
            if (it.passengerPicks.isNotEmpty()) {
                renderPassengers(passengers, it.selectedPassengerIndex, it.isFreeSeatAvailable, unvalidatedIndices)
                renderSelection(it.passengerPicks[it.selectedPassengerIndex], it.selection, it.isFreeSeatAvailable)
                renderSeatMap(it.passengerPicks, it.selectedPassengerIndex, it.selection)
            }
        }
        observe(viewModel.cheapestSeatItems) {
            ui.calreNiaWebView.render { setLegend(it) }
        }
        // The legend lists the seat prices first, then three fixed entries; missing initials give
        // an empty label on the selected entry.
        observe(viewModel.cheapestSeatsModel) { summary ->
            priceAdapter.setItems(
                summary.seatPrices + listOf(PriceItem.Unselected, PriceItem.Selected(summary.currentPassengerInitials ?: ""), PriceItem.Unavailable)
            )
            priceAdapter.notifyDataSetChanged()
        }
        observe(viewModel.aircraftScheme) { aircraft ->
            ui.calreNiaWebView.render { setAircraft(aircraft) }
        }
        observe(viewModel.isSchemeAvailable) { ui.calreNiaWebView.isVisible = it }
        observe(viewModel.isEmptyVisible) { ui.chooseLaterLayout.root.isVisible = it }
        observe(viewModel.pickerResults) { dialog ->
            when (dialog) {
                is CalreNiaResult.Info -> showRestrictionsDialog(dialog.info)
                is CalreNiaResult.SunPercentage -> showSunPercentageDialog(dialog.sunPercentage)
            }
        }
        observe(viewModel.closeEvent) { dismissWithParent() }
        observe(viewModel.isChooseLaterButtonVisible) { ui.chooseLaterLayout.chooseLaterButton.isVisible = it }
        observe(viewModel.isFlightHeaderVisible) { ui.flightHeader.root.isVisible = it }
        observe(viewModel.isUnavailableVisible) { ui.unavailableLayout.root.isVisible = it }
        observe(viewModel.isActionEnabled) { ui.seatConfirmation.isVisible = it }
        observe(viewModel.childSeatNotice) { level ->
            val card = ui.infoCard
            card.isVisible = level != MessageLevel.INVISIBLE
            // Every level other than INFO takes state 2, including INVISIBLE, where the card
            // is hidden anyway.
            card.applyState(if (level != MessageLevel.INFO) 2 else 1)
        }
        // Puts the web-view subscription and listener cleanup into the bag, so they end in
        // onDestroyView together with the rest.
        subscribeToViewEvents().add()
    }

    /**
     * Writes the target and the free-seat flag under the same keys the lazy properties read back.
     */
    private fun withData(data: CalreNiaScreenData): CalreNiaFragment {
        return withArguments(this, ARG_TARGET to data.pickingTarget, OPEN_WITH_FREE_SEAT to data.openWithFreeSeat)
    }

    /**
     * Resolves text through the fragment's resources, so it only works while the fragment is
     * attached.
     */
    private fun UiText.asString(): String {
        return asStringWithResources(resources)
    }

    /**
     * Looks for the dependencies provider among the parent fragments, then in the activity
     * and the application; the search log goes into the exception when nothing is found.
     */
    private fun createComponent(): CalreNiaComponent {
        // The walk stops at the first parent that is a provider. If the direct parent already is
        // one, or there is no parent, the log gets no step names. Example: parent A whose parent B
        // is a provider gives the log "Searching suitable parent fragment from A with steps: B ".
        var parent: Fragment? = parentFragment
        val log = StringBuffer()
        if (parent != null) {
            log.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            log.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        while (parent != null && parent !is CalreNiaDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                log.append(" " + parent::class.simpleName + " ")
            }
        }
        // A log still ending in the colon means the loop added no step, and this note is appended.
        if (log.endsWith(':')) {
            log.append(" No steps, " + CalreNiaDependencies.Provider::class.simpleName + " not found")
        }
        log.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        log.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // parent is non-null here only when the loop stopped on a provider. Otherwise the activity
        // is checked before the application, and when neither is a provider the exception carries
        // the whole search log.
        val provider: Any? = parent ?: when {
            hostActivity is CalreNiaDependencies.Provider -> asDependencyProvider(hostActivity)
            application is CalreNiaDependencies.Provider -> asDependencyProvider(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " + CalreNiaDependencies.Provider::class.simpleName +
                    " for " + this + ", search log: \n " + log
            )
        }
        // The found object must implement both provider interfaces; if it implements only one, the
        // cast throws ClassCastException.
        val dependencies =
            (provider as DependenciesProvider as CalreNiaDependencies.Provider).dependencies
        // The component receives the same target and free-seat flag that the view model and
        // toolbars rely on.
        return CalreNiaComponent.create(dependencies, CalreNiaArguments(initialTarget, openWithFreeSeats))
    }

    /**
     * Both toolbars get a tinted close icon, the seat_picker menu and Back on navigation. Only the
     * main toolbar's reset is active; the choose-later toolbar's reset is disabled, tinted with
     * the disabled colour, and has no menu listener.
     */
    private fun setupToolbars() {
        val toolbar = ui.toolbar
        if (initialTarget != null) {
            setupToolbar(toolbar)
        }
        val closeIcon = R.drawable.ic_close
        // A missing drawable leaves the navigation icon null instead of failing.
        toolbar.navigationIcon = getDrawableRes(closeIcon)?.let { it.tintDrawable(getColorAttr(R.attr.iconTint), false) }
        val menuRes = R.menu.seat_picker
        toolbar.inflateMenu(menuRes)
        val resetId = R.id.reset
        val item = toolbar.menu.findItem(resetId)
        if (item != null) {
            item.icon = item.icon?.let { it.tintDrawable(getColorAttr(R.attr.iconTint), false) }
        }
        toolbar.setNavigationOnClickListener { viewModel.dispatch(CalreNiaAction.Back) }
        toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.reset) {
                viewModel.dispatch(CalreNiaAction.Clear)
                true
            } else {
                false
            }
        }
        val secondaryToolbar = ui.chooseLaterLayout.toolbar
        if (initialTarget != null) {
            setupToolbar(secondaryToolbar)
        }
        secondaryToolbar.navigationIcon =
            getDrawableRes(closeIcon)?.let { it.tintDrawable(getColorAttr(R.attr.iconTint), false) }
        secondaryToolbar.inflateMenu(menuRes)
        val secondaryItem = secondaryToolbar.menu.findItem(resetId)
        if (secondaryItem != null) {
            secondaryItem.icon = secondaryItem.icon?.let { it.tintDrawable(getColorAttr(R.attr.iconTintDisabled), false) }
            secondaryItem.isEnabled = false
        }
        secondaryToolbar.setNavigationOnClickListener { viewModel.dispatch(CalreNiaAction.Back) }
    }

    /**
     * The transition is started before the visibility flips so that AutoTransition animates the
     * change. The icon follows the new state: a visible list becomes hidden and shows the down
     * arrow; a hidden list opens and shows the up arrow.
     */
    private fun toggleList() {
        val isListVisible = ui.contentLayout.list.isVisible
        TransitionManager.beginDelayedTransition(ui.contentLayout.root, AutoTransition())
        ui.contentLayout.list.isVisible = !isListVisible
        val icon = when (isListVisible) {
            true -> R.drawable.ic_arrow_down
            false -> R.drawable.ic_arrow_up
        }
        ui.contentLayout.toggle.icon = getDrawableRes(icon)
    }

    private fun subscribeToViewEvents(): Disposable {
        // The binding is captured now, so the dispose action clears the listener on this view
        // instance even after the view is gone.
        val ui = ui
        val eventsSubscription = ui.calreNiaWebView.events.subscribe(::onSeatMapEvent)
        ui.seatConfirmation.selectionActionsListener = ::onSelectionAction
        ui.seatsReserving.root.passengerSelectedListener = {
            viewModel.dispatch(CalreNiaAction.SelectPassenger(it.index))
        }
        // Disposing stops the web-view events and clears only the confirmation listener; the
        // passenger-selected listener stays set.
        return CompositeDisposable(
            eventsSubscription,
            Disposable.fromAction { ui.seatConfirmation.selectionActionsListener = null }
        )
    }

    /**
     * Error and seat-selection events become actions and are dispatched, and errors also switch to
     * the error view. Ready and loading events only change the screen and yield null, so nothing
     * is dispatched for them.
     */
    private fun onSeatMapEvent(event: CalreNiaWebView.CalreNiaEvent): CalreNiaAction? {
        val action = when (event) {
            is CalreNiaWebView.SeatSelectionEvent -> CalreNiaAction.SelectSeat(event.seatNumber)
            is CalreNiaWebView.ErrorEvent -> CalreNiaAction.ReportError(event.error).also { showError() }
            CalreNiaWebView.ReadyEvent -> {
                // The view model is told the map has loaded before the content views are shown.
                viewModel.hideSchemeLoading()
                showSeatMap()
                null
            }
            CalreNiaWebView.LoadingEvent -> {
                showLoader()
                null
            }
        }
        if (action != null) {
            viewModel.dispatch(action)
        }
        return action
    }

    /**
     * NoSelection moves to the next step, AllSelection skips, and a number selects that seat.
     */
    private fun onSelectionAction(action: SelectionAction) {
        val seatAction = when (action) {
            NoSelection -> CalreNiaAction.Next
            AllSelection -> CalreNiaAction.Skip
            is NumberSelection -> CalreNiaAction.SelectSeat(action.number)
        }
        viewModel.dispatch(seatAction)
    }

    private fun setContentVisible(isVisible: Boolean) {
        val ui = ui
        ui.flightDate.isVisible = isVisible
        ui.flightDirection.isVisible = isVisible
        ui.seatsReserving.root.isVisible = isVisible
        // The web view becomes INVISIBLE rather than GONE, so it keeps its layout space and can
        // keep loading while the loader or error is shown.
        ui.calreNiaWebView.isInvisible = !isVisible
        ui.contentLayout.root.isVisible = isVisible
    }

    private fun showSeatMap() {
        val ui = ui
        setContentVisible(true)
        ui.loader.isInvisible = true
        ui.error.isInvisible = true
    }

    private fun showError() {
        val ui = ui
        ui.error.isVisible = true
        setContentVisible(false)
        ui.loader.isInvisible = true
        // The choose-later block is hidden only on error; showLoader and showSeatMap leave it as
        // the view model set it.
        ui.chooseLaterLayout.root.isVisible = false
    }

    private fun showLoader() {
        val ui = ui
        ui.loader.isVisible = true
        setContentVisible(false)
        ui.error.isInvisible = true
    }

    /**
     * The block runs before setCancelable and show, so it sets the dialog's content and the dialog
     * appears with that content already in place.
     */
    private fun showModal(block: BottomSheetDialog.() -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.CalreNiaBottomSheetDialog)
        dialog.block()
        dialog.setCancelable(true)
        dialog.show()
    }

    private fun dismissWithParent() {
        // The enclosing container is dismissed too, but only when it is a
        // CalreNiaContainerFragment.
        dismiss()
        (parentFragment as? CalreNiaContainerFragment)?.dismiss()
    }

    private fun showRestrictionsDialog(number: SeatNumber) {
        showModal {
            val restrictions = CyroviaSeatMapRestrictionsBinding.inflate(layoutInflater)
            restrictions.message.text = getString(R.string.seat_restrictions_message, number.label)
            setContentView(restrictions.root)
        }
    }

    private fun showSunPercentageDialog(sunPercentage: SunPercentageResult) {
        showModal {
            val root = sunPercentageView.binding.root
            // One root view is reused for every sun-percentage dialog, so it is detached from any
            // earlier parent before setContentView adds it again.
            detach(root)
            setContentView(sunPercentageView.binding.root)
            sunPercentageView.bindSunPercentage(sunPercentage)
        }
    }

    private fun renderPassengers(
        passengers: List<PassengerItem>,
        selectedIndex: Int,
        freeSeatAvailable: Boolean,
        unvalidatedPassengerIndices: List<Int>,
    ) {
        ui.seatsReserving.root.setPassengers(passengers, freeSeatAvailable, selectedIndex, unvalidatedPassengerIndices)
    }

    private fun renderSelection(
        passenger: PassengerPick,
        selection: SeatProduct?,
        freeSeatAvailable: Boolean,
    ) {
        // A seat being chosen for this passenger takes the place of the passenger's stored pick.
        val choice = if (selection != null) SeatChoice.SeatAssignment(selection) else passenger.pick
        ui.seatConfirmation.bindPassenger(passenger.passenger, choice, freeSeatAvailable)
    }

    private fun renderSeatMap(
        passengerPicks: List<PassengerPick>,
        selectedPassengerIndex: Int,
        selectionProduct: SeatProduct?,
    ) {
        // Throws NoSuchElementException if no pick has a passenger with the selected index.
        val selectedPassenger = passengerPicks.first { it.passenger.index == selectedPassengerIndex }.passenger
        // For the selected passenger a pending selection wins over a stored seat assignment;
        // passengers with no seat are then dropped. Example: P0 assigned 12A, P1 unassigned, P1
        // selected with pending 14C gives {P0: 12A, P1: 14C}; with no pending selection the map is
        // {P0: 12A}.
        val seats = passengerPicks.associate { (passenger, choice) ->
            val product = selectionProduct?.takeIf { passenger.index == selectedPassengerIndex }
                ?: (choice as? SeatChoice.SeatAssignment)?.seat
            passenger to product?.number
        }.filterValues { it != null } as Map<Passenger2, SeatNumber>
        ui.calreNiaWebView.render { setPassengers(seats, selectedPassenger) }
    }

    companion object {
        /**
         * Argument keys shared by withData and the lazy properties.
         */
        private const val ARG_TARGET = "ARG_TARGET"
        private const val OPEN_WITH_FREE_SEAT = "OPEN_WITH_FREE_SEAT"

        /**
         * Builds the fragment with both arguments already set, which the lazy properties require.
         */
        fun newInstance(data: CalreNiaScreenData): CalreNiaFragment {
            return CalreNiaFragment().withData(data)
        }
    }
}
