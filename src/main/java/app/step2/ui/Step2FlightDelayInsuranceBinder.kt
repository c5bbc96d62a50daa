package app.step2.ui

import androidx.core.view.isVisible
import app.booking.services.ClickPlace
import app.fragment.BaseFragment
import app.valnerel.CoverageState
import app.valnerel.FlightDelayInsuranceViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The flight delay insurance block: a switch with the coverage's price, a shimmer while it loads.
 * The switch adds or removes the insurance, a tap on the block opens its info sheet.
 */
internal fun BaseFragment.bindFlightDelayInsurance(
    binding: () -> Step2FragmentBinding?,
    viewModel: FlightDelayInsuranceViewModel,
) {
    val toggle = binding()?.quinarySwitchToggle ?: return
    toggle.toggle.setOnClickListener { viewModel.addInsuranceToBooking(ClickPlace.BOOKING_PAGE) }
    toggle.setOnClickListener { viewModel.openInsuranceInfo() }
    observeViewLifecycle(viewModel.coverageState) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.seventhShimmer.root.isVisible = state is CoverageState.Loading
        ui.quinarySwitchToggle.isVisible = state is CoverageState.Success || state is CoverageState.Discounted
        when (state) {
            is CoverageState.Success -> ui.quinarySwitchToggle.setSubtitle(state.formattedPrice)
            is CoverageState.Discounted -> ui.quinarySwitchToggle.setSubtitle(state.formattedPrice)
            else -> Unit
        }
    }
    observeViewLifecycle(viewModel.isInsuranceSelected) { binding()?.quinarySwitchToggle?.toggle?.isChecked = it }
}
