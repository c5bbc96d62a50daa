package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.theme.KpbTheme
import insurance.InsurancePacketsBlock
import insurance.InsurancePacketsState
import insurance.InsurancePacketsViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The insurance packets block in the first compose view: shimmers while loading, the packets
 * once they are known (their events go to [viewModel]), nothing when there are none.
 */
internal fun BaseFragment.bindInsurancePackets(
    binding: () -> Step2FragmentBinding?,
    viewModel: InsurancePacketsViewModel,
) {
    observeViewLifecycle(viewModel.viewState) { state ->
        val view = binding()?.firstComposeView ?: return@observeViewLifecycle
        view.isVisible = state !is InsurancePacketsState.Unavailable
        when (state) {
            is InsurancePacketsState.Available -> view.setContent {
                KpbTheme { InsurancePacketsBlock(state, viewModel::onEvent) }
            }
            InsurancePacketsState.Loading -> view.setContent(Step2Composables.fragmentContent2)
            InsurancePacketsState.Unavailable -> Unit
        }
    }
}
