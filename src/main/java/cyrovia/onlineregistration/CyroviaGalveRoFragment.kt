/*
 * Shows a bottom sheet for an online registration add-on: two option rows, an HTML description in
 * a web view, a tag-label row and a submit button, all driven by OnlineRegistrationViewModel. The
 * view model is built lazily from a ComponentHolder, which is itself created from a dependency
 * provider found by walking up the parent fragments, then trying the activity, then the
 * application. onViewCreated sets the initial texts, subscribes to the view model's screen state,
 * description text, errors and sheet events, and wires the click listeners. Option pickers write
 * the chosen index back to the view model and update the row text.
 */
package cyrovia.onlineregistration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.model.TransportMode
import cyrovia.tagsheet.TagLabelBottomSheet
import l00.ParentComponent
import p50.ComponentHolder
import p50.DaggerComponent
import flights.onlinereg.OnlineRegistrationViewModel
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.feature_cyrovia.databinding.CyroviaFragmentGalveRoPostsaleBinding
import flights.onlinereg.state.OnlineRegistrationScreenState as ScreenState
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.dialog2.WebPageClient
import app.dialog2.loadHtmlData
import x40.CyroviaResourceLayouts
import x40.ArrayRes
import app.resources.StringRes

internal class CyroviaGalveRoFragment : BaseBottomSheetFragment() {

    private val ui by viewBinding(CyroviaFragmentGalveRoPostsaleBinding::bind)

    /**
     * Retrieved through getViewModel with this fragment as owner; the factory lambda runs
     * findComponentProvider, which throws when no provider is found.
     */
    private val component: ComponentHolder by lazy {
        getViewModel(
            this,
            ViewModelFactory(ComponentHolder::class.java) { findComponentProvider() },
            ComponentHolder::class.java,
        )
    }
    /**
     * Depends on component, so the first access to viewModel also resolves the ComponentHolder;
     * resolveComponent throws if the holder has no viewModelProvider.
     */
    private val viewModel: OnlineRegistrationViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(OnlineRegistrationViewModel::class.java) { resolveComponent() },
            OnlineRegistrationViewModel::class.java,
        )
    }

    private val sheetState = ExpandedState(true)

    override fun getScreenName(): String = "additional_service_online_reg"

    override fun getSheetState(): ExpandedState = sheetState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(CyroviaResourceLayouts.fragmentGalveRoPostsale, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default label, replaced by bindHeader whenever the screen state carries a formatted
        // total price.
        ui.submitBtn.text = getString(StringRes.onlineRegistrationGalveRoSubmit)
        ui.apply {
            // getOrNull leaves the text null when the stored index is outside the option list
            // instead of throwing.
            segment.text = secondOptions.getOrNull(viewModel.segmentIndex)
            pax.text = firstOptions.getOrNull(viewModel.paxIndex)
        }
        viewModel.screenState.observeView { screenState ->
            bindHeader(screenState)
        }
        viewModel.screenState.observeView { screenState ->
            ui.errorBooster.isGone = screenState.segmentAirlineNames.isNullOrEmpty()
        }
        viewModel.screenState.observeView { screenState ->
            screenState.segmentAirlineNames?.let(::showAirlineSubtitle)
            ui.tagLabel.isVisible = screenState.isSmartSplitAvailable
        }
        viewModel.aboutText.observeView(::showContent)
        viewModel.errors.observeView(::showError)
        viewModel.sheetEvents.observeView(::onSideEffectEvent)
        ui.paxContainer.setOnClickListener(::onFirstOptionClick)
        ui.segmentContainer.setOnClickListener(::onSecondOptionClick)
        ui.submitBtn.setOnClickListener(::onSubmitClick)
        ui.tagLabel.setOnClickListener(::onTagClick)
    }

    private fun bindHeader(screenState: ScreenState) {
        // A null price leaves the previous button text unchanged.
        screenState.formattedTotalPrice?.let { header ->
            ui.submitBtn.text = String.format(getString(StringRes.onlineRegistrationSubmitFormat), header)
        }
    }

    private fun onSubmitClick(view: View) {
        viewModel.pay()
    }

    private fun onTagClick(view: View) {
        viewModel.openTagLabelInfo()
    }

    private fun onSideEffectEvent(sideEffect: OnlineRegistrationViewModel.SheetEvent) {
        when (sideEffect) {
            OnlineRegistrationViewModel.SheetEvent.OpenTagLabelBottomSheet -> showRegistrationModal()
        }
    }

    private fun onFirstOptionClick(view: View) {
        showFirstOptionPicker()
    }

    private fun onSecondOptionClick(view: View) {
        showSecondOptionPicker()
    }

    private fun showRegistrationModal() {
        val dialog = TagLabelBottomSheet.createBottomSheetDialog(
            TransportMode.AIRPLANE,
            ANALYTIC_TAG_MODAL,
        )
        // The modal is added to the back stack under the same tag used for show, so back
        // navigation pops it inside the child fragment manager.
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack(ANALYTIC_TAG_MODAL)
        dialog.show(transaction, ANALYTIC_TAG_MODAL)
    }

    private fun showAirlineSubtitle(airlines: List<String>) {
        // A single airline picks the singular resource, and any other count picks the plural one;
        // names are joined with a comma separator. Without a context the subtitle becomes an empty
        // string.
        if (airlines.size == 1) {
            ui.errorBooster.subtitle =
                context?.getString(StringRes.onlineRegistrationAirline, airlines.joinToString()) ?: ""
        } else {
            ui.errorBooster.subtitle =
                context?.getString(StringRes.onlineRegistrationAirlines, airlines.joinToString()) ?: ""
        }
    }

    /**
     * Builds a single-select dialog over items and reports the chosen position. indexOf returns
     * the first match, so with duplicate labels the first index is reported.
     */
    private fun showOptionPicker(titleRes: Int, items: List<String>, selectedIndex: Int, onIndexSelected: (Int) -> Unit) {
        val dialog = BottomSheetDialog2.Builder(context = requireContext(), decorView = view?.rootView)
            .apply {
                title = getString(titleRes)
                content = (
                    SingleSelectBehavior(
                        items = items,
                        itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<String> {
                            override fun getTitle(item: String): String = item
                        },
                        onItemSelect = { selected ->
                            onIndexSelected(items.indexOf(selected))
                        },
                        selectedItem = items.getOrNull(selectedIndex),
                    )
                )
            }
            .build()
        dialog.show()
    }

    private fun showFirstOptionPicker() {
        val selectedIndex = viewModel.paxIndex
        // The callback first updates the view model, then mirrors the label on screen.
        showOptionPicker(StringRes.pax, firstOptions, selectedIndex) { index ->
            viewModel.setPaxIndex(index)
            ui.pax.text = firstOptions.getOrNull(index)
        }
    }

    private fun showSecondOptionPicker() {
        val selectedIndex = viewModel.segmentIndex
        showOptionPicker(StringRes.segment, secondOptions, selectedIndex) { index ->
            viewModel.setSegmentIndex(index)
            ui.segment.text = secondOptions.getOrNull(index)
        }
    }

    /**
     * The first entry of the string array is dropped, so index 0 here is the array's second entry;
     * for an array of three entries the list has two and indices 0 and 1. The array is re-read on
     * every access.
     */
    private val firstOptions: List<String>
        get() = resources.getStringArray(ArrayRes.onlineRegistrationPaxOptions)
            .drop(1)

    private val secondOptions: List<String>
        get() = resources.getStringArray(ArrayRes.onlineRegistrationSegmentOptions)
            .drop(1)

    /**
     * Called from the aboutText observer; installing the client before loading means links in the
     * loaded HTML are intercepted from the start.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun showContent(aboutText: String) {
        ui.webView.apply {
            webViewClient = AboutWebViewClient()
            settings.javaScriptEnabled = true
            loadHtmlData(aboutText)
        }
        // Loading is treated as finished once the HTML is handed to the web view, and submit
        // becomes available.
        ui.webViewProgress.isVisible = false
        ui.submitBtn.isEnabled = true
    }

    /**
     * On error the web view and progress are hidden but submit is still enabled, matching the
     * success path.
     */
    fun showError(throwable: Throwable) {
        ui.webView.isVisible = false
        ui.webViewProgress.isVisible = false
        ui.submitBtn.isEnabled = true
    }

    private fun resolveComponent(): OnlineRegistrationViewModel {
        return component.viewModelProvider?.resolve() ?: error("Component is not created")
    }

    // Looks for a component provider among parent fragments, then the activity, then the application
    private fun findComponentProvider(): ComponentHolder {
        // Starts from the direct parent; the fragment itself is not checked as a provider.
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from " + parent::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that implements DaggerComponent.Provider; each further
        // ancestor's class name is appended to the log.
        while (parent != null && parent !is DaggerComponent.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" " + parent::class.simpleName + " ")
            }
        }
        // The log still ends with the colon only when no ancestor name was appended after it.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + DaggerComponent.Provider::class.simpleName + " not found")
        }
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append("\n").append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // A matching parent fragment wins; otherwise the activity is tried before the application,
        // and failure throws with the accumulated search log.
        val provider: Any = parent ?: when {
            hostActivity is DaggerComponent.Provider -> DaggerUtils.provider<DaggerComponent.Provider>(hostActivity)
            application is DaggerComponent.Provider -> DaggerUtils.provider<DaggerComponent.Provider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider " + DaggerComponent.Provider::class.simpleName +
                    " for " + this + ", search log: \n " + searchLog.toString(),
            )
        }
        // The chosen provider must implement both ParentComponent and DaggerComponent.Provider,
        // otherwise the casts throw ClassCastException.
        return ComponentHolder((provider as ParentComponent as DaggerComponent.Provider).provideComponent())
    }

    private inner class AboutWebViewClient : WebPageClient() {
        /**
         * Every navigation attempt from the description page is cancelled by returning true and
         * instead triggers goBack on the view model.
         */
        override fun shouldOverrideNavigation(view: WebView?, url: String?): Boolean {
            viewModel.goBack()
            return true
        }
    }

    private companion object {
        /**
         * Serves as both the back stack name and the dialog tag, and is passed to the tag-label
         * sheet factory.
         */
        private const val ANALYTIC_TAG_MODAL: String = "oblavo:online_selvevia:modal_tag"
    }
}
