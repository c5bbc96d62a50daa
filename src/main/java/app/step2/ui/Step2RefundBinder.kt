package app.step2.ui

import androidx.core.view.isVisible
import app.booking.services.ClickPlace
import app.fragment.BaseFragment
import refund2.RefundViewModel
import refund2.RefundViewState
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The refund block: a switch with the refund offer's price, a shimmer while it loads. The switch
 * adds or removes the offer, a tap on the block opens the refund sheet.
 */
internal fun BaseFragment.bindRefund(
    binding: () -> Step2FragmentBinding?,
    viewModel: RefundViewModel,
) {
    val toggle = binding()?.primarySwitchToggle ?: return
    toggle.toggle.setOnClickListener { viewModel.onBoosterSelected(toggle.toggle.isChecked, ClickPlace.BOOKING_PAGE) }
    toggle.setOnClickListener { viewModel.showRefundSheet() }
    observeViewLifecycle(viewModel.viewState) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.primaryShimmer.root.isVisible = state is RefundViewState.Loading
        ui.primarySwitchToggle.isVisible = state is RefundViewState.Ready || state is RefundViewState.ReadyWithBooster
        when (state) {
            is RefundViewState.Ready -> {
                ui.primarySwitchToggle.setSubtitle(viewModel.currencyTool.format(state.price))
                ui.primarySwitchToggle.toggle.isChecked = true
            }
            is RefundViewState.ReadyWithBooster -> {
                ui.primarySwitchToggle.setSubtitle(viewModel.currencyTool.format(state.price))
                ui.primarySwitchToggle.toggle.isChecked = false
            }
            RefundViewState.Loading, RefundViewState.Unavailable -> Unit
        }
    }
}
