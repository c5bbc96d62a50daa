/*
 * Shows a bottom sheet where baggage options can be picked and paid for. The fragment first builds
 * a ComponentViewModel around the AncillaryComponent taken from the nearest
 * AncillaryComponent.Provider: a parent fragment, then the activity, then the application. It then
 * takes the BaggageViewModel out of that component. For this reason viewModel is always created
 * before component. After the view exists, initViews routes clicks to BaggageViewModel methods,
 * and observeState feeds its state and loading streams into render methods that update the list,
 * total price, pay button and error text.
 */
package baggage.purchase

import cyrovia.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import cyrovia.baggage.BaggageListAdapter
import ancillary.baggage.BaggageViewModel
import ancillary.component.AncillaryComponent
import ancillary.component.ComponentViewModel
import ancillary.AncillaryBaggagesViewState
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ancillary3.BaggagesInfo
import app.ancillary3.ProcessError
import app.baggage.priceColorRes
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.htmlToSpanned
import colors.resolveColor
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.feature_cyrovia.databinding.CyroviaFragmentBaggagePurchaseBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaTotalPriceViewBinding

class BaggagePurchaseFragment : BaseBottomSheetFragment() {

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "ancillary_baggage_postsale"
    }

    override fun getScreenName(): String = ANALYTICS_SCREEN_NAME

    /**
     * Created in initViews and refilled by renderState; it is null until the view is set up, so
     * renderState skips the list before then.
     */
    private var adapter: BaggageListAdapter? = null

    /**
     * The factory runs findComponentProvider on first access, so reading this property can throw
     * IllegalStateException when no provider exists in the hierarchy.
     */
    private val viewModel: ComponentViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(ComponentViewModel::class.java) { findComponentProvider() },
            ComponentViewModel::class.java,
        )
    }
    /**
     * Its factory reads viewModel.component, so the first access here also forces creation of
     * viewModel and the provider search.
     */
    private val component: BaggageViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(BaggageViewModel::class.java) { provideComponent() },
            BaggageViewModel::class.java,
        )
    }

    private val ui: CyroviaFragmentBaggagePurchaseBinding by viewBinding(
        { fragment: Fragment -> CyroviaFragmentBaggagePurchaseBinding.bind(fragment.requireView()) },
        emptyVbCallback(),
    )
    /**
     * Binds the included total-price layout already reachable through ui instead of inflating a
     * separate view.
     */
    private val totalPriceUi: CyroviaTotalPriceViewBinding by viewBinding { _: BaggagePurchaseFragment -> ui.totalPrice }

    override fun getSheetState() = ExpandedState(isExpanded = true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.cyrovia_fragment_baggage_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeState()
    }

    private fun initViews() = with(ui) {
        // The brand title is put into the string resource and the result is turned from HTML into
        // spans.
        title.text = getString(R.string.ancillary_brand_baggage_title, component.getBrandTitle()).htmlToSpanned()
        // Hides the amount, label and hint of the total-price block; later renders only toggle its
        // container and amount text.
        hideTagLabels()

        title.setOnClickListener(::onFirstButtonClick)
        showMore.setOnClickListener(::onSecondButtonClick)
        // List callbacks go straight to the BaggageViewModel, so selection and PDF taps bypass
        // this fragment.
        adapter = BaggageListAdapter(
            onOptionSelected = component::applySelectedBaggage,
            onShowPdfClick = component::showPdf,
        ).also(baggageList::setAdapter)
        // With no item animator, list refreshes from renderState redraw without change animations.
        baggageList.setItemAnimator(null)

        totalPriceUi.totalPrice.setOnClickListener(::onThirdButtonClick)
        pay.setOnClickListener(::onFourthButtonClick)
    }

    /**
     * Looks for the component provider among the parent fragments, then the activity and the application,
     * logging each step for the error message.
     */
    private fun findComponentProvider(): ComponentViewModel {
        // The walk starts at the direct parent and stops at the first fragment implementing the
        // provider interface, or at null.
        var suitableParentSearchResult: Fragment? = parentFragment
        val buffer = StringBuffer()
        if (suitableParentSearchResult != null) {
            buffer.append("Searching suitable parent fragment from ${suitableParentSearchResult::class.simpleName} with steps:")
        } else {
            buffer.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }

        // Example: parent A is not a provider and its parent B is, so the loop moves to B, logs "
        // B " and stops. If the direct parent is already a provider, the body never runs.
        while (suitableParentSearchResult != null && suitableParentSearchResult !is AncillaryComponent.Provider) {
            suitableParentSearchResult = suitableParentSearchResult.parentFragment
            if (suitableParentSearchResult != null) {
                buffer.append(" ${suitableParentSearchResult::class.simpleName} ")
            }
        }

        // True only when a parent existed and the walk logged no names after the colon.
        if (buffer.endsWith(':')) {
            buffer.append(" No steps, ${AncillaryComponent.Provider::class.simpleName} not found")
        }
        buffer.append("\n")

        val host: Activity? = activity
        val application: Application? = host?.application

        buffer.append(
            "Fragment activity is ${if (host != null) host::class.simpleName else "not found"} and application ${if (application != null) application::class.simpleName else "app class not found"}",
        )

        // A provider parent fragment wins over the activity, and the activity over the
        // application. The buffer is used only in the exception message.
        val components: Any = suitableParentSearchResult ?: when {
            host is AncillaryComponent.Provider -> DaggerUtils.cast<AncillaryComponent.Provider>(host)
            application is AncillaryComponent.Provider -> DaggerUtils.cast<AncillaryComponent.Provider>(application)
            else -> throw IllegalStateException(
                "Can not find suitable dagger provider ${AncillaryComponent.Provider::class.simpleName} for $this, search log: \n $buffer",
            )
        }

        // This cast holds because each branch above yields only a provider.
        return ComponentViewModel((components as AncillaryComponent.Provider).provideAncillaryComponent())
    }

    /**
     * Throws IllegalStateException with "Component is not created" when the ComponentViewModel has
     * no component or the component has no baggageViewModel.
     */
    private fun provideComponent(): BaggageViewModel = checkNotNull(
        value = viewModel.component?.baggageViewModel,
        lazyMessage = { "Component is not created" },
    )

    private fun observeState() {
        // State drives the list, price and error views, while loading only toggles the tag label.
        component.getState.observeView(::renderState)
        component.getLoading.observeView(::renderTagLabel)
    }

    private fun renderState(state: AncillaryBaggagesViewState) {
        adapter?.setItems(state.baggages)
        renderPrice(state)
        bindPriceInfo(state.info)

        ui.showMore.isVisible = state.isShowMoreVisible
    }

    private fun bindPriceInfo(info: BaggagesInfo) {
        // The price block and payment container appear only when the info carries a minimum
        // baggage count.
        totalPriceUi.container.isVisible = info.minBaggageToPurchase != null
        ui.paymentContainer.isVisible = info.minBaggageToPurchase != null
        ui.error.isVisible = info.error != null
        info.error?.let { error ->
            ui.error.text = when (error) {
                // A payment failure gets its own text, and every other ProcessError shares the
                // common message.
                ProcessError.PAYMENT_ERROR -> getString(R.string.ancillary_payment_error_text)
                else -> getString(R.string.ancillary_common_error_text)
            }
        }
    }

    private fun hideTagLabels(): Unit = with(ui) {
        totalPrice.totalPrice.isGone = true
        totalPrice.labelText.isGone = true
        totalPrice.hintText.isGone = true
    }

    private fun renderPrice(state: AncillaryBaggagesViewState) {
        // If any piece is missing (detached fragment, no total, no component, no currency
        // formatter), the previous price and pay-button state stay as they were.
        val context = context ?: return
        val price = state.totalPrice ?: return
        val componentHolder = viewModel.component ?: return
        val currencyTool = componentHolder.currencyTool ?: return

        totalPriceUi.amountText.text = currencyTool.format(price)
        totalPriceUi.amountText.setTextColor(context.resolveColor(price.priceColorRes()))

        // Example: an amount of 0 disables pay, and an amount of 1500 with one product still
        // processing also disables it. Pay is enabled only with a non-zero amount and an empty
        // processProducts.
        val isEnabled = price.amount != 0L
            && state.info.processProducts.isEmpty()
        ui.pay.isEnabled = isEnabled
    }

    private fun renderTagLabel(isVisible: Boolean) {
        ui.tagLoading.tagLabel.isVisible = isVisible
    }

    /**
     * The handlers are numbered in the order initViews binds them: title, show more, total price,
     * pay.
     */
    private fun onFirstButtonClick(view: View) {
        component.onBackClicked()
    }

    private fun onSecondButtonClick(view: View) {
        component.onErrorRetry()
    }

    private fun onThirdButtonClick(view: View) {
        component.onCloseClicked()
    }

    private fun onFourthButtonClick(view: View) {
        component.payAncillary()
    }
}
