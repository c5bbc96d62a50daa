/*
 * Renders the filter screen as a Scaffold with a confirm footer, the filter body and an option
 * bottom sheet. Every control in FilterContent is wired to a local function that only wraps its
 * arguments into a FilterEvent and passes it to onTriggerEvent. The new values then come back
 * through the next FilterUiState. The screen keeps only two pieces of its own state, the sheet's
 * visibility and the option it shows, and holds them in saveable state. Opening a page sets both
 * of them, and saving sends SaveClick and then hides the sheet.
 */
package app.search.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.search.optionsheet.ShowContent as OptionBottomSheet
import app.theme.AppTheme
import search.filter2.FilterContent
import search.filter2.FilterFooter
import text.UiText

@Composable
fun FilterScreen(
    state: FilterUiState,
    onTriggerEvent: (FilterEvent) -> Unit,
    onFiltersConfirm: () -> Unit,
    onFiltersReset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The footer's confirm button is disabled while state.isConfirmedState is true, and it shows
    // the ticket count and minimum price text from the state.
    Scaffold(
        bottomBar = {
            FilterFooter(
                isDisabled = state.isConfirmedState,
                count = state.ticketsCount,
                ticketMinPriceText = state.ticketMinPriceText,
                onConfirmClick = onFiltersConfirm,
                modifier = modifier
                    .background(color = AppTheme.colors.background),
            )
        },
    ) { innerPadding ->
        var optionBottomSheetVisible by rememberSaveable { mutableStateOf(false) }
        // rememberSaveable keeps these values across configuration changes and process recreation,
        // so OptionState has to be a type that can be stored in a Bundle.
        var currentSelectedOption by rememberSaveable { mutableStateOf<OptionState?>(null) }

        fun onPickerCloseClick(filterId: FilterId, categoryType: CategoryType) =
            onTriggerEvent(FilterEvent.PickerCloseClick(filterId, categoryType))

        fun onCheckboxChange(filterId: FilterId, categoryType: CategoryType, item: UiText?) =
            onTriggerEvent(FilterEvent.CheckboxChange(filterId, categoryType, item))

        fun onOneWaySliderChange(filterId: FilterId, categoryType: CategoryType, time: Float) =
            onTriggerEvent(FilterEvent.OneWaySliderChange(filterId, categoryType, time))

        fun onTransferSliderChange(filterId: FilterId, categoryType: CategoryType, time: ClosedFloatingPointRange<Float>) =
            onTriggerEvent(FilterEvent.TransferDurationSliderChange(filterId, categoryType, time))

        fun onTripSliderChange(categoryType: CategoryType, time: ClosedFloatingPointRange<Float>, trip: TripSliderState) =
            onTriggerEvent(FilterEvent.TripSliderChange(categoryType, time, trip))

        // Both values are read by the block at the end of the content, so the sheet appears on the
        // next recomposition showing this element.
        fun onOpenBottomSheet(element: OptionState) {
            optionBottomSheetVisible = true
            currentSelectedOption = element
        }

        // Only the flag is cleared and the last option stays stored; the sheet is hidden because
        // it is drawn only while this flag is true.
        fun onCloseBottomSheet() {
            optionBottomSheetVisible = false
        }

        // Unlike the other slider handlers, this one carries no category, and timeEnd may be null.
        fun onTimeSliderChange(filterId: FilterId, timeStart: Float, timeEnd: Float?) =
            onTriggerEvent(FilterEvent.SliderTimeChange(filterId, timeStart, timeEnd))

        fun onSaveClick(filterId: FilterId, categoryType: CategoryType, selectedList: List<OptionElement>, keyValue: String) {
            onTriggerEvent(
                FilterEvent.SaveClick(
                    filterId = filterId,
                    categoryType = categoryType,
                    selectedElements = selectedList,
                    title = keyValue,
                )
            )
            // The sheet closes right after the event is sent, whatever the handler does with the
            // selection.
            onCloseBottomSheet()
        }

        // Only the bottom inset from the Scaffold is applied, which keeps the content above the
        // footer.
        FilterContent(
            pickerItems = state.filterPickers,
            categories = state.categories,
            vehicle = state.vehicle,
            transfer = state.transfer,
            baggage = state.baggage,
            tripOptions = state.options,
            trips = state.trips,
            oneWayTimeState = state.oneWayTimeState,
            transferDurationState = state.transferDurationState,
            onFiltersResetClick = onFiltersReset,
            onPickerCloseClick = ::onPickerCloseClick,
            onCheckboxChange = ::onCheckboxChange,
            onPageOpen = ::onOpenBottomSheet,
            onOneWayTravelSliderChange = ::onOneWaySliderChange,
            transferDurationSliderChange = ::onTransferSliderChange,
            tripSliderChange = ::onTripSliderChange,
            onSliderTimeChange = ::onTimeSliderChange,
            modifier = modifier.padding(bottom = innerPadding.calculateBottomPadding())
        )

        // The sheet is composed only when an option has been picked and the flag is set; opening
        // another page replaces the stored option.
        currentSelectedOption?.let {
            if (optionBottomSheetVisible) {
                OptionBottomSheet(
                    pageState = it,
                    onDismissRequest = ::onCloseBottomSheet,
                    onSaveClick = ::onSaveClick,
                )
            }
        }
    }
}
