package meal

internal sealed interface MealState {

    object Idle : MealState

    data object Loading : MealState

    /**
     * Only this state is rendered; for Idle and Loading the fragment draws nothing.
     */
    class Ready(
        val mealReadyState: MealUiState,
    ) : MealState
}
