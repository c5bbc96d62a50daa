package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import mainflow.step2.bonus.Step2BonusViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The bonus block: the card shows while bonuses can be spent, with the balance and the amount
 * chosen to spend; the two buttons lower and raise that amount, the action text opens the bonus
 * rules.
 */
internal fun BaseFragment.bindBonus(
    binding: () -> Step2FragmentBinding?,
    viewModel: Step2BonusViewModel,
) {
    val ui = binding() ?: return
    ui.backButton.setOnClickListener { viewModel.decreaseSpendAmount() }
    ui.menuButton.setOnClickListener { viewModel.increaseSpendAmount() }
    ui.actionText.setOnClickListener { viewModel.openWebView() }
    observeViewLifecycle(viewModel.bonusAvailable) { binding()?.materialCard?.isVisible = it }
    observeNullableViewLifecycle(viewModel.bonusBalance) { binding()?.titleText?.text = it?.toString().orEmpty() }
    observeViewLifecycle(viewModel.selectedSpendAmount) { binding()?.subtitleText?.text = it.toString() }
    observeViewLifecycle(viewModel.canIncreaseSpend) { binding()?.menuButton?.isEnabled = it }
}
