package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import app.guarantee2.GuaranteeBannerEvent
import app.guarantee2.GuaranteeBannerState
import app.guarantee2.Step2ServicesViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The guarantee's extra banner: its shimmer (the second compose view) while loading, then the
 * text toggle with the offer's price and the saving; the toggle and the banner's info go to
 * [viewModel].
 */
internal fun BaseFragment.bindServices(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2ServicesViewModel,
) {
    val toggle = binding()?.quinaryTextToggle ?: return
    toggle.toggle.setOnClickListener { viewModel.onEvent(GuaranteeBannerEvent.BannerToggleClicked) }
    toggle.setOnClickListener { viewModel.onEvent(GuaranteeBannerEvent.BannerInfoClicked) }
    observeViewLifecycle(viewModel.bannerState) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.secondComposeView.isVisible = state is GuaranteeBannerState.Loading
        ui.eighthShimmer.root.isVisible = false
        ui.quinaryTextToggle.isVisible = state is GuaranteeBannerState.Available
        if (state is GuaranteeBannerState.Available) {
            ui.quinaryTextToggle.setTitle(state.guaranteeBlockViewState.priceText)
            ui.quinaryTextToggle.setSubtitle(state.guaranteeBlockViewState.economyPriceText)
            ui.quinaryTextToggle.toggle.isSelected = state.isSelected
        }
    }
}
