/*
 * Bottom sheet that shows guarantee details and lets the user confirm, open the terms or read
 * more. It gets a view model shared through the host activity, binds the layout in onViewCreated
 * and releases it in onDestroyView. It observes two streams: guaranteeState drives the
 * informational content, and bookingState drives the toggle, price and economy views. Render calls
 * go through ifBound, so they touch views only when it yields a binding.
 */
package app.guarantee

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.BaseBottomSheetFragment
import app.fragment.ExpandedState
import app.result.LazyFactory
import app.fragment.defaultKeyFor
import app.mainflow.AppLayouts
import binding.lazy.BinderDelegate
import ru.zenvinex.mainflow.databinding.Step2GuaranteeFragmentBinding

internal class Step2GuaranteeFragment: BaseBottomSheetFragment(AppLayouts.step2GuaranteeFragment) {

    // The view model is scoped to the host activity
    private val viewModel: Step2GuaranteeViewModel by lazy {
        val activity = requireActivity()
        // With no producer given, the provider's default factory creates the view model, stored
        // under the key from defaultKeyFor.
        val factoryProducer: (() -> Step2GuaranteeViewModel)? = null
        val key = defaultKeyFor(Step2GuaranteeViewModel::class.java)
        if (factoryProducer != null) {
            ViewModelProvider(activity, LazyFactory(Step2GuaranteeViewModel::class.java, factoryProducer))
                .get(key, Step2GuaranteeViewModel::class.java)
        } else {
            ViewModelProvider(activity).get(key, Step2GuaranteeViewModel::class.java)
        }
    }
    override fun getSheetState() = ExpandedState(true)
    private val ui by BinderDelegate { Step2GuaranteeFragmentBinding.bind(requireView()) }

    override fun getScreenName(): String = "additional_service_guarantee"

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.onPriceClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()

        ui.ifBound()?.apply {
            actionButton.setOnClickListener(::onFirstOptionClick)
            // Tapping the toggle both reports to the view model and closes the sheet.
            guaranteeToggle.setOnClickListener(::onConfirmClick)
            tagLabel.setOnClickListener(::onLearnMoreClick)
        }

        with(viewModel) {
            guaranteeState.observe(::renderGuaranteeInformation)
            bookingState.observe(::renderState)
        }
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, so the binding does not outlive the view it was
        // created from.
        ui.unbind()
        super.onDestroyView()
    }

    private fun onFirstOptionClick(view: View) {
        viewModel.onTermsClicked()
    }

    private fun onConfirmClick(view: View) {
        // The view model is notified before the sheet is dismissed.
        viewModel.onNextClicked()
        dismiss()
    }

    private fun onLearnMoreClick(view: View) {
        viewModel.onDetailsClicked()
    }

    private fun renderGuaranteeInformation(information: GuaranteeInformationData?) {
        ui.ifBound()?.apply {
            applyGuaranteeInformation(information)
        }
    }

    private fun renderState(state: GuaranteeState) {
        ui.ifBound()?.apply {
            applyState(state, viewModel.currencyTool)
        }
    }

    companion object {
        fun newInstance() = Step2GuaranteeFragment()
    }
}
