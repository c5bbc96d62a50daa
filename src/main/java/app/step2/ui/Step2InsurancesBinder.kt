package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.insurance.InsuranceState
import app.insurance.Step2InsurancesViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The insurances block: a text toggle with the lowest price, or the chosen insurances' price once
 * some are selected; a tap opens the insurance sheet. Hidden while the agreement has none.
 */
internal fun BaseFragment.bindInsurances(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2InsurancesViewModel,
) {
    binding()?.secondaryTextToggle?.setOnClickListener { viewModel.openInsuranceSheet() }
    observeNullableViewLifecycle(viewModel.state) { state ->
        val ui = binding() ?: return@observeNullableViewLifecycle
        ui.quaternaryShimmer.root.isVisible = false
        ui.secondaryTextToggle.isVisible = state != null
        when (state) {
            is InsuranceState.NotSelected -> {
                ui.secondaryTextToggle.setSubtitle(state.formattedMinPrice)
                ui.secondaryTextToggle.toggle.isSelected = false
            }
            is InsuranceState.Selected -> {
                ui.secondaryTextToggle.setSubtitle(state.formattedPrice)
                ui.secondaryTextToggle.toggle.isSelected = true
            }
            null -> Unit
        }
    }
}
