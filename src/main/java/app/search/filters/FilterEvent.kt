/*
 * Declares the closed set of user actions on the filters screen; because it is sealed, a when over
 * these cases can be exhaustive without an else branch.
 */
package app.search.filters

import text.UiText

import kotlin.ranges.ClosedFloatingPointRange as ComparableRange

sealed interface FilterEvent {
    data object ResetClick : FilterEvent
    data object ConfirmClick : FilterEvent
    data class CheckboxChange(
        val filterId: FilterId,
        val categoryType: CategoryType,
        val text: UiText?
    ) : FilterEvent

    data object ScreenClose : FilterEvent

    data class OneWaySliderChange(
        val filterId: FilterId,
        val categoryType: CategoryType,
        val time: Float
    ) : FilterEvent

    /**
     * The range type is ClosedFloatingPointRange under an import alias, so both ends of the range
     * are inclusive.
     */
    data class TransferDurationSliderChange(
        val filterId: FilterId,
        val categoryType: CategoryType,
        val time: ComparableRange<Float>
    ) : FilterEvent

    /**
     * Unlike the other slider events, this one carries no filterId; the target is identified by
     * categoryType together with the accompanying TripSliderState.
     */
    data class TripSliderChange(
        val categoryType: CategoryType,
        val time: ComparableRange<Float>,
        val state: TripSliderState
    ) : FilterEvent

    data class SaveClick(
        val filterId: FilterId,
        val categoryType: CategoryType,
        val selectedElements: List<OptionElement>,
        val title: String
    ) : FilterEvent

    data class PickerCloseClick(val filterId: FilterId, val categoryType: CategoryType) :
        FilterEvent

    data class SliderTimeChange(
        val filterId: FilterId,
        val timeStart: Float,
        val timeEnd: Float?
    ) : FilterEvent
}
