/*
 * Shows seat selection in an expanded bottom sheet: it binds the ViewModel's state flows to the
 * views and sends button clicks and adapter item actions back to the ViewModel. Dependencies are
 * injected in onPreCreate through a component built from a provider found among the parent
 * fragments, the activity or the application. The viewModel is lazy and its factory reads the
 * injected viewModelProvider, so it must not be touched before injection has run. Closing is
 * driven by the navigation stream, which dismisses this sheet and, where present, the host
 * fragment too.
 */
package app.state2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.booking.seat.SeatSelectionViewModel
import app.common.text.asStringWithResources
import currency.CurrencyTool
import util.ParentComponent
import app.di7.Injector as SeatSelectionComponent
import app.di7.AppDependencies as SeatSelectionDependencies
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.res.R
import app.seatselection3.SeatSelectionFragment as SeatSelectionHostFragment
import app.ui.addDivider
import app.ui.setClickAction
import app.ui.setVisible
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import app.seatselection6.SeatsAction as AdapterItemAction
import app.seatselection6.SeatSelectionAdapter
import app.seatselection6.SeatSelectionRequest
import app.seatselection6.SeatsMenuAction
import ru.zenvinex.cyrovia.seatselection.databinding.CyroviaFragmentStepTwoSeatSelectionDetailsBinding
import ru.zenvinex.core.main.utils.unsafeCast
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

internal class SeatSelectionFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelProvider: Provider<SeatSelectionViewModel>

    @Inject
    lateinit var currencyTool: CurrencyTool

    /**
     * Lazy, so the parent chain is searched only once, on the first call of onPreCreate.
     */
    private val stepsComponent by lazy {
        createStepsComponent()
    }

    private lateinit var ui: CyroviaFragmentStepTwoSeatSelectionDetailsBinding

    /**
     * Accessing this before stepsComponent.inject(this) would fail on the uninitialized lateinit
     * viewModelProvider.
     */
    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SeatSelectionViewModel::class.java) { viewModelProvider.get() },
            SeatSelectionViewModel::class.java
        )
    }

    /**
     * Its click callback is dispatchAction, so every item action passes through the ViewModel.
     */
    private val adapter by lazy {
        createAdapter()
    }

    /**
     * A single instance, handed out by getSheetState on every call.
     */
    private val screenConfig = ExpandedState(true)

    override fun getSheetState(): ExpandedState = screenConfig

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.logScreenView()
    }

    override fun onPreCreate() {
        stepsComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is not attached here (attachToParent is false); ui must be set before
        // onViewCreated, since setup, observers and clicks all read it.
        ui = CyroviaFragmentStepTwoSeatSelectionDetailsBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so the price subscription is renewed after
        // each return to the screen.
        viewModel.subscribeToPrice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        bindClicks()
    }

    private fun setupRecyclerView() = with(ui.recyclerView) {
        // With no item animator, segment list updates are applied without change animations.
        itemAnimator = null
        addDivider(requireContext())
        adapter = this@SeatSelectionFragment.adapter
    }

    private fun observeViewModel() = with(viewModel) {
        // proceedState is destructured into the button's enabled flag and the text for the
        // selection info label.
        this@SeatSelectionFragment.observeView(proceedState) { (enabled, buttonText) ->
            ui.btnSave.isEnabled = enabled
            ui.tvSelectionInfo.text = buttonText.asStringWithResources(resources)
        }
        this@SeatSelectionFragment.observeView(segments) { segments ->
            adapter.items = segments
        }
        this@SeatSelectionFragment.observeView(allSegmentsEmpty) { allEmpty ->
            ui.btnContinueWithoutSeatSelection.isVisible = allEmpty
            ui.spaceAdditional.isVisible = allEmpty
        }
        this@SeatSelectionFragment.observeView(loading, ui.selectionProgress::setVisible)

        // A null total shows the lowercased no_price text, which then fills the total_price
        // template in the same way as a formatted amount.
        this@SeatSelectionFragment.observe(totalPrice) { totalPrice ->
            val price = totalPrice?.let { currencyTool.format(it) }
                ?: getString(R.string.no_price).lowercase(Locale.getDefault())
            ui.tvTotalPrice.text = getString(R.string.total_price, price)
        }
        this@SeatSelectionFragment.observeView(galveRoEnabled, ui.header.tagLabel::setVisible)
        this@SeatSelectionFragment.observeView(effects) { effect ->
            when (effect) {
                // The tag label's click reaches the ViewModel, which answers with this effect; the
                // fragment only shows the dialog.
                SeatSelectionViewModel.Effect.OpenTagLabelBottomSheet -> showErrorDialog()
            }
        }
        this@SeatSelectionFragment.observeView(navigation) {
            // Any navigation event closes this sheet; the parent is closed too only when it is the
            // seat selection host, and any other parent stays open.
            dismiss()
            val parent = parentFragment as? SeatSelectionHostFragment
            parent?.dismiss()
        }
        // Scrolls to the point of the seat list at the given fraction of its height.
        this@SeatSelectionFragment.observeView(seatsRatio) { ratio ->
            ui.recyclerView.run {
                // Example: with top 200, bottom 1200 and ratio 0.25, the scroll target is 200 +
                // (1000 × 0.25) = 450.
                ui.scrollView.smoothScrollTo(0, top + ((bottom - top) * ratio).toInt())
            }
        }
    }

    private fun showErrorDialog() {
        // decorView is null when the fragment has no view at the moment the effect arrives.
        BottomSheetDialog2.Builder(context = requireContext(), decorView = view?.rootView)
            .apply {
                title = getString(R.string.tag_label_dialog_title)
                description = getString(R.string.tag_label_dialog_message, getString(R.string.tag_label_dialog_message_arg))
            }
            .build()
            .show()
    }

    // Looks for the dependencies provider among the parent fragments, then the activity and the application.
    private fun createStepsComponent(): SeatSelectionComponent {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Walks up one level per pass and stops at the first provider or when no ancestor remains;
        // a parent that is already a provider skips the loop.
        while (parent != null && parent !is SeatSelectionDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // The header ends with ':' only when no ancestor name was appended after it.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + SeatSelectionDependencies.Provider::class.simpleName + " not found")
        }
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found")
        )
        // A non-null parent here is the provider fragment the loop stopped on.
        var provider: Any? = parent
        if (provider == null) {
            // The activity is checked before the application.
            provider = if (hostActivity is SeatSelectionDependencies.Provider) {
                unsafeCast(hostActivity)
            } else {
                if (application !is SeatSelectionDependencies.Provider) {
                    val log = searchLog.toString()
                    // Reached only when no parent fragment, the activity or the application is a
                    // provider; the message includes the collected search log.
                    throw IllegalStateException(
                        "Can not find suitable dagger provider " +
                            SeatSelectionDependencies.Provider::class.simpleName +
                            " for " + this + ", search log: \n " + log
                    )
                }
                unsafeCast(application)
            }
        }
        // The provider must also be a ParentComponent, otherwise this cast throws
        // ClassCastException.
        val dependencies = (provider as ParentComponent as SeatSelectionDependencies.Provider).dependencies
        return SeatSelectionComponent.create(dependencies)
    }

    private fun createAdapter(): SeatSelectionAdapter {
        return SeatSelectionAdapter(::dispatchAction)
    }

    private fun bindClicks() {
        with(ui) {
            btnSave.setClickAction(viewModel::onConfirmSeatsClicked)
            btnContinueWithoutSeatSelection.setClickAction(viewModel::onContinueWithoutSeatSelectionClicked)
            header.tagLabel.setClickAction {
                viewModel.onTagLabelClicked()
            }
        }
    }

    private fun dispatchAction(action: AdapterItemAction) {
        // Seat requests go to processSeatAction; SeatsMenuAction is matched as a single value and
        // starts the ViewModel's galveRo subscription.
        when (action) {
            is SeatSelectionRequest -> viewModel.processSeatAction(action)
            SeatsMenuAction -> viewModel.subscribeToGalveRo()
        }
    }
}
