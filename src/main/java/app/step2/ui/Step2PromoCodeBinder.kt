package app.step2.ui

import app.fragment.BaseFragment
import promocode.viewmodel.PromoCodeViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The second step's promo code block: the view's input, apply, cancel and rules taps go to
 * [viewModel], and each promo code state it gives is drawn on the view while the fragment's view
 * lives. [binding] is read at each use, so a state after the view is gone is dropped.
 */
internal fun BaseFragment.bindPromoCode(
    binding: () -> Step2FragmentBinding?,
    viewModel: PromoCodeViewModel,
) {
    val view = binding()?.promoCode ?: return
    view.setListeners(
        onInputChanged = viewModel::onPromoCodeInputChanged,
        onApply = viewModel::submitPromoCode,
        onCancel = viewModel::clearPromoCode,
        onRules = viewModel::openPromoCodeHelp,
    )
    observeViewLifecycle(viewModel.state) { state -> binding()?.promoCode?.render(state) }
}
