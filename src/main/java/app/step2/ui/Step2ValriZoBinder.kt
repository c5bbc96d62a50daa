package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding
import valrizo.ValriZoViewModel

/**
 * The entry rules card: shown while [viewModel] says the trip needs it; a tap opens the
 * countries' rules.
 */
internal fun BaseFragment.bindValriZo(
    binding: () -> Step2FragmentBinding?,
    viewModel: ValriZoViewModel,
) {
    binding()?.cardContainer?.setOnClickListener { viewModel.openCountryRules() }
    observeViewLifecycle(viewModel.enabled) { binding()?.cardContainer?.isVisible = it }
}
