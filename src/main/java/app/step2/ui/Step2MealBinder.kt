package app.step2.ui

import androidx.core.view.isVisible
import app.fragment.BaseFragment
import meal.MealState
import meal.MealViewModel
import ru.zenvinex.mainflow.databinding.Step2FragmentBinding

/**
 * The meal block: a text toggle with the chosen meals' price, or the cheapest meal's, a shimmer
 * while meals load; a tap opens the meal sheet.
 */
internal fun BaseFragment.bindMeal(
    binding: () -> Step2FragmentBinding?,
    viewModel: MealViewModel,
) {
    binding()?.quaternaryTextToggle?.setOnClickListener { viewModel.onCancel() }
    observeViewLifecycle(viewModel.state) { state ->
        val ui = binding() ?: return@observeViewLifecycle
        ui.sixthShimmer.root.isVisible = state is MealState.Loading
        ui.quaternaryTextToggle.isVisible = state is MealState.Ready
        if (state is MealState.Ready) {
            val meals = state.mealReadyState
            val chosen = meals.selectedPrice?.takeIf { it.amount > 0 }
            val price = chosen ?: meals.cheapestMealPrice
            ui.quaternaryTextToggle.setSubtitle(price?.let { viewModel.currencyTool.format(it) }.orEmpty())
            ui.quaternaryTextToggle.toggle.isSelected = chosen != null
        }
    }
}
