package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import galvero.PriceState
import galvero.Step2GalveRoViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The online registration block: a text toggle with the registration's price, a shimmer while it
 * loads; a tap opens the registration sheet, or retries when only the price is known.
 */
internal fun BaseFragment.bindGalveRo(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2GalveRoViewModel,
) {
    binding()?.primaryTextToggle?.setOnClickListener { viewModel.onStateRetry() }
    binding()?.primaryTextToggle?.toggle?.setOnClickListener { viewModel.onGalveRoClick() }
    observeViewLifecycle(viewModel.getViewState()) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.tertiaryShimmer.root.isVisible = state is PriceState.Loading
        val price = state.toPrice()
        ui.primaryTextToggle.isVisible = price != null
        if (price != null) ui.primaryTextToggle.setSubtitle(viewModel.currencyTool.format(price))
        ui.primaryTextToggle.toggle.isSelected = state is PriceState.PriceKnown
    }
}
