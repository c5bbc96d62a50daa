package app.step2.ui

import android.view.View
import androidx.core.view.isVisible
import app.fragment.BaseFragment
import mainflow.step2.bonus.Step2BonusViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The bonus block: the card shows while the booking takes bonuses, with the balance; the amount
 * chosen to spend and the two buttons that lower and raise it (their row, the amount's parent) show
 * only while the account can spend its bonuses on the booking; the action text opens the bonus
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
    observeViewLifecycle(viewModel.bonusApplicableFully) { (binding()?.subtitleText?.parent as? View)?.isVisible = it }
    observeNullableViewLifecycle(viewModel.bonusBalance) { binding()?.titleText?.text = it?.toString().orEmpty() }
    observeViewLifecycle(viewModel.selectedSpendAmount) { binding()?.subtitleText?.text = it.toString() }
    observeViewLifecycle(viewModel.canIncreaseSpend) { binding()?.menuButton?.isEnabled = it }
}
