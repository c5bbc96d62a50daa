package app.seatselection5

import text.UiText

/**
 * Модель состояния выбора мест в вагоне
 */
internal class PlaceSelectionState(
    val placeInformation: UiText,
    val passengerInformation: UiText,
    val buttonState: ButtonAction
) {
    /**
     * Offers either choosing a place or clearing the current choice.
     */
    enum class ButtonAction {
        CHOOSE, CLEAR;
    }
}
