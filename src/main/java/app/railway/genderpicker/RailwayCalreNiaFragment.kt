/*
 * Runs the seat selection screen for one segment: it finds a dependency provider, builds the
 * injector, and creates the view model from the segment id in the arguments. It then observes a
 * state stream and an effect stream. Each state switches between the list, a progress bar and an
 * error view, and success also fills the adapter and the bottom seat panel. Effects open selection
 * dialogs or show toasts, and dialog choices, list actions and panel buttons all go back into the
 * view model. Injection in onPreCreate must run before anything touches viewModel, because the
 * view model factory is only set by that injection.
 */
package app.railway.genderpicker

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.seatmap.action2.SubmitSeatClickedAction as SeatActionClick
import app.seatmap.action2.ClearSeatClickedAction as SeatInfoClick
import app.seatmap.action2.SeatAction as SeatPickerAction
import app.fragment.BaseFragment
import ru.zenvinex.core.android.utils.provideViewModel as viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.seatselection.di.Injector as RailwayCalreNiaComponent
import app.seatselection.di.SeatSelectionDeps as RailwayCalreNiaDependencies
import extensions.args
import app.ui.withArgs as set
import app.ui.showToastMessage
import javax.inject.Inject
import outcome.Outcome
import app.booking.selection.SelectionState as RailwayPopupType
import app.booking.selection.showNegotiationTypeDialog
import app.booking.selection.showPriceSelectDialog
import app.booking.selection.showSegmentSelectDialog
import app.booking.selection.showRouteSelectDialog
import app.booking.selection.showRailwaySelectDialog
import app.booking.selection.showPassengerSelectDialog
import app.booking.selection.showGenderSelectDialog
import app.booking.selection.showInfoDialog
import app.booking.selection.showUtilitiesDialog
import ru.zenvinex.core.main.utils.DaggerUtils.resolveProvider
import ru.zenvinex.railway.ui.databinding.RailwayFragmentCalreNiaBinding
import selectplace.PopupCommand as RailwaySeatSelectionUiSideEffect
import selectplace.SelectPlaceState
import app.seatselection5.PlaceSelectionState as SeatInformationViewState
import app.ui.delegates2.GroupDividerDecoration
import app.ui.delegates2.createDelegateAdapter
import ru.zenvinex.core.main.model.PassengerIndex
import app.railway.genderpicker.SeatSelectionViewModel as RailwayCalreNiaViewModel
import app.railway.genderpicker.SegmentArgs as RailwayScreenArgs
import app.common.text.asString

internal class RailwayCalreNiaFragment : BaseFragment(R.layout.railway_fragment_seat_picker) {

    /**
     * Set by injector.inject in onPreCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, and _createViewModel reads it.
     */
    @Inject
    lateinit var viewModelFactory: RailwayCalreNiaViewModel.Factory

    /**
     * Read from the arguments under RAILWAY_SCREEN_ARG, the same key newInstance writes.
     */
    private val args: RailwayScreenArgs by args(RAILWAY_SCREEN_ARG)
    private val binding: RailwayFragmentCalreNiaBinding by viewBinding(RailwayFragmentCalreNiaBinding::bind)

    /**
     * Lazy, so the provider search in _createDaggerInjector runs once, on first access from
     * onPreCreate.
     */
    private val injector by lazy { _createDaggerInjector() }
    /**
     * The factory lambda reads viewModelFactory, so the first access to viewModel must come after
     * onPreCreate has injected.
     */
    private val viewModel by viewModels<RailwayCalreNiaViewModel> { _createViewModel() }
    /**
     * Creating the adapter reads viewModel.railwayComponent, so it also forces the view model into
     * existence. Its first use is in setupRecyclerView.
     */
    private val adapter by lazy { _createAdapter() }

    override fun onPreCreate() {
        injector.inject(this)
    }

    /**
     * Back navigation is handed to the view model's cancel, and canGoBack below always reports
     * true.
     */
    override fun onBack() {
        viewModel.onCancel()
    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The adapter is attached before observeState, so the first success state has a list to
        // fill. The panel listeners are wired once here, and later states only change its text and
        // visibility.
        setupRecyclerView()
        setupSeatInfoClicks()
        observeState()
    }

    private fun observeState() {
        viewModel.stateData.observeViewLifecycle(::setUiState)
        viewModel.effects.observeViewLifecycle(::handleUiSideEffect)
    }

    private fun handleUiSideEffect(uiSideEffect: RailwaySeatSelectionUiSideEffect) {
        // TypePopup opens a dialog through handleNavigation, and ResourcePopup shows a toast built
        // from a string resource.
        when (uiSideEffect) {
            is RailwaySeatSelectionUiSideEffect.TypePopup -> handleNavigation(uiSideEffect.popupType)
            is RailwaySeatSelectionUiSideEffect.ResourcePopup -> showMessage(uiSideEffect.resId)
        }
    }

    private fun showMessage(@StringRes stringRes: Int) {
        // The two trailing arguments, 0 and false, are passed as they stand.
        requireActivity().showToastMessage(
            getString(stringRes),
            0,
            false
        )
    }

    /**
     * Idle and Loading both show the progress bar. Empty changes no views and asks the view model
     * to cancel. Failure shows the error view.
     */
    private fun setUiState(uiState: Outcome<SelectPlaceState>) {
        when (uiState) {
            is Outcome.SuccessOutcome -> showContent(uiState.value)
            Outcome.LoadingOutcome -> showLoading()
            is Outcome.FailureOutcome -> showError()
            Outcome.EmptyOutcome -> viewModel.onCancel()
            Outcome.IdleOutcome -> showLoading()
        }
    }

    /**
     * This does not set the seat panel's visibility directly: bindSeatInfo shows or hides it
     * depending on whether its state is null.
     */
    private fun showContent(content: SelectPlaceState) {
        binding.items.isVisible = true
        binding.errorView.root.isVisible = false
        binding.progressBar.isVisible = false

        adapter.setItems(content.items)
        bindSeatInfo(content.selectPlaceInformationViewState)
    }

    /**
     * The seat panel keeps whatever visibility it had before.
     */
    private fun showLoading() {
        binding.items.isVisible = false
        binding.errorView.root.isVisible = false
        binding.progressBar.isVisible = true
    }

    /**
     * Unlike loading, the error state also hides the seat panel. The listeners are set again on
     * every failure: the retry button calls viewModel.closeScreen and the go-back button calls
     * viewModel.goBack.
     */
    private fun showError() {
        with(binding.errorView) {
            binding.progressBar.isVisible = false
            binding.items.isVisible = false
            binding.seatInformation.root.isVisible = false
            this.root.isVisible = true
            retryButton.setOnClickListener { viewModel.closeScreen() }
            goBackButton.setOnClickListener { viewModel.goBack() }
        }
    }

    /**
     * Each popup type opens one dialog. Gender, price, services, extras and passenger-choice
     * dialogs pass their selection to dispatchAction. PassengerLink sends the selected index to
     * onHostPassengerSelected, together with the popup's segment id and its guest index wrapped in
     * PassengerIndex. The info, negotiation and utilities dialogs take no selection callback.
     */
    private fun handleNavigation(type: RailwayPopupType) {
        when (type) {
            is RailwayPopupType.StateWrapper -> showGenderSelectDialog(
                state = type.state,
                onItemSelect = viewModel::dispatchAction,
            )
            RailwayPopupType.NonRefundableDescription -> showInfoDialog()
            is RailwayPopupType.PriceSelection -> showPriceSelectDialog(
                type = type,
                currencyTool = viewModel.currencyTool,
                railwayResourcesMapper = viewModel.railwayComponent.viewDependency,
                onItemSelect = viewModel::dispatchAction,
            )
            is RailwayPopupType.PassengerLink -> showPassengerSelectDialog(
                type = type,
                onItemSelect = { selectedMapIndex ->
                    viewModel.onHostPassengerSelected(
                        type.segmentId,
                        selectedMapIndex,
                        PassengerIndex(type.guestPassengerIndex),
                    )
                }
            )
            is RailwayPopupType.NegotiationSelection -> showNegotiationTypeDialog(type.negotiationType)
            is RailwayPopupType.UtilitiesSelection -> showUtilitiesDialog(type.utilities)
            is RailwayPopupType.ServicesSelection -> showSegmentSelectDialog(
                segmentId = type.segmentId,
                items = type.items,
                onItemSelect = viewModel::dispatchAction,
            )
            is RailwayPopupType.ExtrasSelection -> showRouteSelectDialog(
                segmentId = type.segmentId,
                items = type.items,
                onItemSelect = viewModel::dispatchAction,
            )
            is RailwayPopupType.PassengerChoice -> showRailwaySelectDialog(
                type = type,
                railwayResourcesMapper = viewModel.railwayComponent.viewDependency,
                onItemSelect = viewModel::dispatchAction,
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setupToolbar(iconRes = R.drawable.ic_close)
    }

    private fun setupRecyclerView() {
        // The !! throws a NullPointerException if the drawable resolves to null.
        val dividerDrawable = getDrawableRes(R.drawable.railway_seat_divider)!!
        val verticalSpaceWidth = resources.getDimension(R.dimen.railway_seat_divider_space).toInt()
        // Both sizes come from the same dimension, so the divider's top margin and horizontal
        // margin are always equal.
        val horizontalSpaceWidth = resources.getDimension(R.dimen.railway_seat_divider_space).toInt()

        val separatorDecorator = GroupDividerDecoration(
            drawable = dividerDrawable,
            marginTop = verticalSpaceWidth,
            marginHorizontal = horizontalSpaceWidth,
        )

        binding.items.adapter = adapter
        binding.items.addItemDecoration(separatorDecorator)
    }

    /**
     * Each button sends a fixed action object to handleUiAction, whatever the panel currently
     * shows.
     */
    private fun setupSeatInfoClicks() = with(binding.seatInformation) {
        infoButton.setOnClickListener { viewModel.handleUiAction(SeatInfoClick) }
        actionButton.setOnClickListener { viewModel.handleUiAction(SeatActionClick) }
    }

    /**
     * A null state hides the panel and stops there. Otherwise the title and subtitle are resolved
     * against the context, and the button label follows the button state: CHOOSE or CLEAR.
     */
    private fun bindSeatInfo(viewState: SeatInformationViewState?) = with(binding.seatInformation) {
        if (viewState == null) {
            root.isVisible = false
            return@with
        }

        root.isVisible = true
        titleText.text = viewState.passengerInformation.asString(requireContext())
        subtitleText.text = viewState.placeInformation.asString(requireContext())
        actionButton.text = when (viewState.buttonState) {
            SeatInformationViewState.ButtonAction.CHOOSE -> getString(R.string.railway_seat_choose)
            SeatInformationViewState.ButtonAction.CLEAR -> getString(R.string.railway_seat_clear)
        }
    }

    /**
     * This is the adapter's dispatcher, so list item actions take the same handleUiAction path as
     * the panel buttons.
     */
    private fun onAdapterAction(action: SeatPickerAction) {
        viewModel.handleUiAction(action)
    }

    private fun _createAdapter() = createDelegateAdapter(
        resourcesMapper = viewModel.railwayComponent.viewDependency,
        dispatcher = ::onAdapterAction
    )

    /**
     * The view model is keyed to the segment id from the screen arguments.
     */
    private fun _createViewModel(): RailwayCalreNiaViewModel = viewModelFactory.create(
        args.segmentId
    )

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application
    private fun _createDaggerInjector(): RailwayCalreNiaComponent {
        // Walks up the parent fragments and stops at the first one implementing
        // RailwayCalreNiaDependencies.SeatSelectionDepsProvider, or at null once no ancestor is left.
        var currentFragment: Fragment? = this.parentFragment
        // Starts as the parent fragment, or null when there is none, which skips the loop and
        // leads to the activity and application fallback.
        var provider: Any? = currentFragment
        // The log is only used in the exception message when no provider is found.
        val searchLog = StringBuffer()
        if (provider != null) {
            searchLog.append("Searching suitable parent fragment from ${provider::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Example: if parent A is not a provider but A's parent B is, the log reads "Searching
        // suitable parent fragment from A with steps: B " and the loop stops with provider set to
        // B.
        while (provider != null && provider !is RailwayCalreNiaDependencies.SeatSelectionDepsProvider) {
            currentFragment = currentFragment?.parentFragment
            provider = currentFragment
            if (provider != null) {
                searchLog.append(" ${provider::class.simpleName} ")
            }
        }
        // The log still ends with the colon only when a parent existed and the loop appended no
        // ancestor name.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${RailwayCalreNiaDependencies.SeatSelectionDepsProvider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // The activity is checked before the application. If neither implements the provider
        // interface, the exception carries the whole search log.
        if (provider == null) {
            provider = when {
                hostActivity is RailwayCalreNiaDependencies.SeatSelectionDepsProvider -> resolveProvider<RailwayCalreNiaDependencies.SeatSelectionDepsProvider>(hostActivity)
                application is RailwayCalreNiaDependencies.SeatSelectionDepsProvider -> resolveProvider<RailwayCalreNiaDependencies.SeatSelectionDepsProvider>(application)
                else -> throw IllegalStateException(
                    "Can not find suitable dagger provider " +
                        "${RailwayCalreNiaDependencies.SeatSelectionDepsProvider::class.simpleName} for $this, search log: \n $searchLog"
                )
            }
        }
        // The cast holds: the loop ends on a provider, or the fallback returns one or throws.
        val dependencies = (provider as RailwayCalreNiaDependencies.SeatSelectionDepsProvider).deps
        return RailwayCalreNiaComponent.createInjector(dependencies)
    }

    companion object {
        /**
         * Shared by the args delegate and newInstance, so both must keep using this one key.
         */
        private const val RAILWAY_SCREEN_ARG = "railwayScreenParams"

        /**
         * The only shown way to create the fragment with its arguments: args is stored under
         * RAILWAY_SCREEN_ARG.
         */
        fun newInstance(args: RailwayScreenArgs): RailwayCalreNiaFragment {
            return RailwayCalreNiaFragment()
                .set(RAILWAY_SCREEN_ARG to args)
        }
    }
}
