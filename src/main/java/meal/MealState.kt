package meal

internal sealed interface MealState {

    object Idle : MealState

    data object Loading : MealState

    /**
     * No meals are offered: the products failed to load or came back empty.
     */
    data object Empty : MealState

    /**
     * Only this state is rendered; for Idle and Loading the fragment draws nothing.
     */
    class Ready(
        val mealReadyState: MealUiState,
    ) : MealState
}
