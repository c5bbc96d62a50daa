package meal

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import itinerary2.Itinerary
import itinerary2.getAviaAgeGroup
import passenger.Passenger2
import passenger.PassengersGroup
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * Compares two MealStates by smart split mode, segments and selected price.
 * Two states without ready data are considered equal.
 */
internal fun isSameMealState(
    stateOne: MealState?,
    stateTwo: MealState?
): Boolean {
    // A null argument and a non-Ready state both count as "no data", so any two not-ready states
    // compare equal.
    return compareMealStates(stateOne, stateTwo)
}

/**
 * Copies a ready state with new lists of segments, passengers and meals.
 * Other states are returned as they are.
 */
internal fun clearMeals(state: MealState): MealState = clearMealsInState(state)

/**
 * Creates passenger list with empty meal lists for each passenger of the group.
 */
internal fun createPassengers(
    passengersGroup: PassengersGroup,
    itinerary: Itinerary,
): List<PassengerWithMeals> = buildPassengers(passengersGroup, itinerary)

/**
 * Extracts the underlying [MealUiState] from a [MealState] wrapper.
 * Returns null if the state is not in the Ready state.
 */
internal fun extractMealUiState(state: MealState): MealUiState? {
    return extractMealUiStateOrNull(state)
}

private fun compareMealStates(
    stateOne: MealState?,
    stateTwo: MealState?,
): Boolean {
    // Fields other than smart split mode, segments and selectedPrice are ignored, so a change in
    // confirmedPrice or currency alone does not count as a difference.
    val current = stateOne?.let(::extractMealUiStateOrNull)
    val initial = stateTwo?.let(::extractMealUiStateOrNull)
    return (current == null && initial == null) ||
        (current != null &&
            initial != null &&
            current.isSmartSplitAviaRailway == initial.isSmartSplitAviaRailway &&
            current.segments == initial.segments &&
            current.selectedPrice == initial.selectedPrice)
}

private fun clearAllMeals(state: MealUiState): MealUiState {
    // Meals are not dropped here. Every list is copied, and selectedMeals becomes a new snapshot
    // state list, so editing the copy's selections leaves the source state untouched.
    val clearedSegments = state.segments
        .toList()
        .map { segment ->
            val clearedPassengers = segment.passengers
                .toList()
                .map { passenger ->
                    passenger.copy(
                        availableMeals = passenger.availableMeals.toList(),
                        selectedMeals = passenger.selectedMeals.toMutableStateList(),
                    )
                }

            segment.copy(passengers = clearedPassengers)
        }

    // Price fields are carried over as they are, so the copy reports the same totals as the source
    // until they are recalculated.
    return state.copy(
        segments = clearedSegments,
        selectedPrice = state.selectedPrice,
        selectedPriceText = state.selectedPriceText,
        confirmedPrice = state.confirmedPrice,
        cheapestMealPrice = state.cheapestMealPrice,
    )
}

private fun clearMealsInState(state: MealState): MealState {
    return when (state) {
        is MealState.Ready -> MealState.Ready(
            mealReadyState = clearAllMeals(state.mealReadyState)
        )
        else -> state
    }
}

private fun Passenger2.formatPassengerName(): String {
    // First and last name are joined by a single space, e.g. "A" and "B" give "A B".
    val traveller = document.travellerInfo
    return "${traveller.firstName.value} ${traveller.lastName.value}"
}

private fun buildPassengers(
    passengersGroup: PassengersGroup,
    itinerary: Itinerary,
): List<PassengerWithMeals> {
    // PassengerIndex is the passenger's position in the group list, starting at 0. The id starts
    // empty and both meal lists start empty. The age group comes from the birthdate checked
    // against the itinerary.
    return passengersGroup.passengers
        .mapIndexed { index, passenger ->
            PassengerWithMeals(
                index = PassengerIndex(index),
                id = "",
                ageGroup = itinerary.getAviaAgeGroup(passenger.document.travellerInfo.birthdate),
                fullName = passenger.formatPassengerName(),
                availableMeals = emptyList(),
                selectedMeals = mutableStateListOf(),
            )
        }
}

private fun extractMealUiStateOrNull(state: MealState): MealUiState? {
    return (state as? MealState.Ready)?.mealReadyState
}
