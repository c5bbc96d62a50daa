package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding
import zenretro.Step2ZenreTroViewModel
import zenretro.ZenreTroState

/**
 * The priority support block: a text toggle with the tariff's price, a shimmer while tariffs
 * load; a tap opens the tariffs' sheet.
 */
internal fun BaseFragment.bindZenreTro(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2ZenreTroViewModel,
) {
    binding()?.tertiaryTextToggle?.setOnClickListener { viewModel.openInfoSheet() }
    observeViewLifecycle(viewModel.viewState) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.fifthShimmer.root.isVisible = state is ZenreTroState.Loading
        ui.tertiaryTextToggle.isVisible = state is ZenreTroState.Available
        if (state is ZenreTroState.Available) {
            ui.tertiaryTextToggle.setSubtitle(viewModel.currencyTool.format(state.price))
            ui.tertiaryTextToggle.toggle.isSelected = state.selectedTariffName != null
        }
    }
}
