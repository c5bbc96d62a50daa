package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import re0.Step2OffersViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The offers summary: the card shows the total of the offers chosen into the cart, and hides
 * while there are none.
 */
internal fun BaseFragment.bindOffers(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2OffersViewModel,
) {
    observeNullableViewLifecycle(viewModel.selectedPrice) { price ->
        val ui = binding() ?: return@observeNullableViewLifecycle
        ui.summaryCard.isVisible = price != null
        ui.priceText.text = price?.let { viewModel.currencyTool.format(it) }.orEmpty()
    }
}
