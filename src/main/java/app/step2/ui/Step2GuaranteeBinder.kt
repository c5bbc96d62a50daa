package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.guarantee.GuaranteeState
import app.guarantee.Step2GuaranteeViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The guarantee block: a switch with the guarantee's title and price, a shimmer while it loads.
 * The switch adds or removes the offer, a tap on the block opens the guarantee's sheet.
 */
internal fun BaseFragment.bindGuarantee(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2GuaranteeViewModel,
) {
    val toggle = binding()?.secondarySwitchToggle ?: return
    toggle.toggle.setOnClickListener { viewModel.onOptionChosen() }
    toggle.setOnClickListener { viewModel.onBottomSheetOpened() }
    observeViewLifecycle(viewModel.bookingState) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.secondaryShimmer.root.isVisible = state is GuaranteeState.Loading
        ui.secondarySwitchToggle.isVisible = state is GuaranteeState.Available
        if (state is GuaranteeState.Available) {
            ui.secondarySwitchToggle.setTitle(state.title)
            ui.secondarySwitchToggle.setSubtitle(viewModel.currencyTool.format(state.price))
            ui.secondarySwitchToggle.toggle.isChecked = state.isSelected
        }
    }
}
