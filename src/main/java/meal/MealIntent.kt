/*
 * Sealed set of user actions: the data classes locate a passenger by segment id and index and
 * carry meal tokens, while the objects mark actions without arguments.
 */
package meal

import cyrovia.ProductOffer

sealed interface MealIntent {
    data class OnAddClicked(
        val segmentId: String,
        val passengerIndex: Int
    ): MealIntent
    /**
     * preSelectedMealToken is nullable while selectedMealToken is not, so a selection always names
     * its new meal.
     */
    data class OnMealSelected(
        val segmentId: String,
        val passengerIndex: Int,
        val preSelectedMealToken: ProductOffer.Id?,
        val selectedMealToken: ProductOffer.Id,
    ): MealIntent
    data class OnRemoveMealClick(
        val segmentId: String,
        val passengerIndex: Int,
        val removedMealToken: ProductOffer.Id,
    ): MealIntent
    object OnDismissClicked: MealIntent
    object OnInfoClicked: MealIntent
    object OnContinueClicked: MealIntent
    object OnConfirmClicked: MealIntent
    object OnCloseClicked: MealIntent

}
