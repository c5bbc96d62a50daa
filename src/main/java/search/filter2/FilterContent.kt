/*
 * Renders the search filter screen as one scrolling lazy list: a header item with the filter
 * header and, when filters are picked, their chips, followed by one element per category. A chip
 * click scrolls the list with animation to the index it reports, run in a coroutine scope tied to
 * the composition. A category is drawn only when hasCategoryContent finds something to show, and
 * showCategoryHeader decides whether its divider is left out because nothing visible sits directly
 * above it. Filter data comes in as parameters and user actions go out through the callbacks; only
 * the scroll position is held here.
 */
package search.filter2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import kotlinx.coroutines.launch
import app.theme.KpbTheme
import app.common.text.asComposeString
import app.search.filters.BaggageParam
import app.search.filters.Category
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.OneWayTimeState
import app.search.filters.OptionState
import app.search.filters.SelectedFilter
import app.search.filters.TransferDurationState
import app.search.filters.TransferParam
import app.search.filters.TripSliderState
import app.search.filters.TripState
import app.search.filters.VehicleParam
import kotlin.ranges.ClosedFloatingPointRange as ComparableRange
import text.UiText

@Composable
fun FilterContent(
    pickerItems: List<SelectedFilter>,
    categories: List<Category>,
    vehicle: List<VehicleParam>,
    transfer: List<TransferParam>,
    baggage: List<BaggageParam>,
    tripOptions: List<OptionState>,
    trips: List<TripState>,
    oneWayTimeState: OneWayTimeState,
    transferDurationState: TransferDurationState,
    onFiltersResetClick: () -> Unit,
    onPickerCloseClick: (FilterId, CategoryType) -> Unit,
    onCheckboxChange: (FilterId, CategoryType, UiText?) -> Unit,
    onPageOpen: (OptionState) -> Unit,
    onOneWayTravelSliderChange: (FilterId, CategoryType, Float) -> Unit,
    transferDurationSliderChange: (FilterId, CategoryType, ComparableRange<Float>) -> Unit,
    tripSliderChange: (CategoryType, ComparableRange<Float>, TripSliderState) -> Unit,
    onSliderTimeChange: (FilterId, Float, Float?) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Lets this list join the nested scrolling of an enclosing Android View parent; it is attached
    // through the nestedScroll modifier below.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(connection = nestedScrollInterop)
            .background(KpbTheme.colors.background),
        state = listState
    ) {
        // This single item is index 0 of the lazy list, so any index passed to animateScrollToItem
        // counts the header first, and category i sits at list index i + 1.
        item {
            Column {
                FilterHeader()
                if (pickerItems.isNotEmpty()) {
                    FilterChips(
                        pickerItems,
                        { index ->
                            scope.launch {
                                // animateScrollToItem is a suspend function and the chip callback
                                // is not, so it runs in the remembered scope, which is cancelled
                                // when this composable leaves the composition.
                                listState.animateScrollToItem(index = index)
                            }
                        },
                        onPickerCloseClick,
                        onFiltersResetClick
                    )
                }
            }
        }

        // An item is emitted for every category, even one with no content, which composes to
        // nothing. This keeps list indexes lined up with category indexes, offset only by the
        // header.
        items(categories.size) { index ->
            if (hasCategoryContent(categories[index].type, vehicle, baggage,
                    transfer, transferDurationState, oneWayTimeState)) {
                val category = categories[index]
                // The divider is the negation of showCategoryHeader. For example, with no pickers
                // the category at index 0 gets no divider. A category whose predecessor is BAGGAGE
                // with an empty list also gets none.
                BaseFilterElement(
                    title = category.title.asComposeString(),
                    type = category.type,
                    vehicle = vehicle,
                    transfer = transfer,
                    baggage = baggage,
                    tripOptions = tripOptions,
                    trips = trips,
                    oneWayTimeState = oneWayTimeState,
                    transferDurationState = transferDurationState,
                    onPageOpen = onPageOpen,
                    onCheckboxChange = onCheckboxChange,
                    onOneWayTravelSliderChange = onOneWayTravelSliderChange,
                    transferDurationSliderChange = transferDurationSliderChange,
                    tripSliderChange = tripSliderChange,
                    onSliderTimeChange = onSliderTimeChange,
                    expandable = category.isExpanded,
                    showDivider = !showCategoryHeader(pickerItems, categories, vehicle, baggage,
                        transfer, transferDurationState, oneWayTimeState, index)
                )
            }
        }
    }
}

// True when nothing is shown above the category: it is the first one with no pickers,
// or the category right before it has no content.
private fun showCategoryHeader(
    pickers: List<SelectedFilter>,
    categories: List<Category>,
    vehicle: List<VehicleParam>,
    baggage: List<BaggageParam>,
    transfer: List<TransferParam>,
    transferDurationState: TransferDurationState,
    oneWayTimeState: OneWayTimeState,
    index: Int
): Boolean {
    // Index 0 counts as the top only without pickers, because otherwise the chips are drawn above
    // it.
    val isFirstCategory = pickers.isEmpty() && index == 0
    // The index > 0 check guards the categories[index - 1] lookup, and only the category right
    // before this one is tested.
    val previousCategoryNotEnabled = (index > 0) &&
        !hasCategoryContent(
            categories[index - 1].type,
            vehicle,
            baggage,
            transfer,
            transferDurationState,
            oneWayTimeState
        )
    return isFirstCategory || previousCategoryNotEnabled
}

private fun hasCategoryContent(
    categoryType: CategoryType,
    vehicle: List<VehicleParam>,
    baggage: List<BaggageParam>,
    transfer: List<TransferParam>,
    transferDurationState: TransferDurationState,
    oneWayTimeState: OneWayTimeState
): Boolean {

    // BAGGAGE is shown with one or more entries, but VEHICLE and TRANSFER need at least two, so a
    // list of size 1 hides them. The two slider types need steps above 0, and every other type is
    // always shown.
    return when (categoryType) {
        CategoryType.BAGGAGE -> baggage.isNotEmpty()
        CategoryType.VEHICLE -> vehicle.size > 1
        CategoryType.TRANSFER -> transfer.size > 1
        CategoryType.TRANSFER_DURATION -> transferDurationState.steps > 0
        CategoryType.ONE_WAY_TRAVEL_TIME -> oneWayTimeState.steps > 0
        else -> true
    }
}
