/*
 * Draws one filter section: an optional divider, a header row with a title and an expand arrow,
 * and then the body chosen by the category type. The caller passes the data for every category,
 * but only the data matching the type is passed on; the rest is ignored. Callbacks are handed
 * straight to the child blocks, so user changes go back to the caller and nothing here changes the
 * filter data. The only state kept here is whether the section is expanded, which only affects the
 * TRIP body.
 */
package search.filter2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import designsystem.AppTextStyles
import designsystem.Gender
import qualetra.BaggageBlock
import qualetra.TransferBlock
import qualetra.VehicleBlock
import app.search.filters.BaggageParam
import app.search.filters.CategoryType
import app.search.filters.FilterId
import app.search.filters.OneWayTimeState
import app.search.filters.OptionState
import app.search.filters.TransferDurationState
import app.search.filters.TransferParam
import app.search.filters.TripSliderState
import app.search.filters.TripState
import app.search.filters.VehicleParam
import app.search.slider.OneWayTravelTimeBlock
import app.search.slider.TransferDurationBlock
import app.search.slider.TripBlock
import app.icons.IconsOutlined
import kotlin.ranges.ClosedFloatingPointRange
import app.icons.ArrowIosDownOutlined16Icon
import app.common.text.asComposeString
import app.theme.AppTheme
import text.UiText

/**
 * Composable filter section. The expandable flag sets the starting expansion state and whether the
 * arrow toggle is drawn at all.
 */
@Composable
internal fun BaseFilterElement(
    title: String,
    type: CategoryType,
    vehicle: List<VehicleParam>,
    transfer: List<TransferParam>,
    baggage: List<BaggageParam>,
    tripOptions: List<OptionState>,
    trips: List<TripState>,
    oneWayTimeState: OneWayTimeState,
    transferDurationState: TransferDurationState,
    onCheckboxChange: (FilterId, CategoryType, UiText?) -> Unit,
    onPageOpen: (OptionState) -> Unit,
    onOneWayTravelSliderChange: (FilterId, CategoryType, Float) -> Unit,
    transferDurationSliderChange: (FilterId, CategoryType, ClosedFloatingPointRange<Float>) -> Unit,
    tripSliderChange: (CategoryType, ClosedFloatingPointRange<Float>, TripSliderState) -> Unit,
    onSliderTimeChange: (FilterId, Float, Float?) -> Unit,
    modifier: Modifier = Modifier,
    expandable: Boolean = false,
    showDivider: Boolean = true,
) {
    // Sections that show a divider get the larger section spacing on top; sections without one use
    // the compact spacing, so stacked sections sit closer together.
    val topPadding = if (showDivider) Gender.sectionSpacing else Gender.compactSectionSpacing

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background)
            .padding(top = topPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts expanded only when the section is expandable. Because remember has no key, a
        // later change to expandable does not reset this value. A non-expandable section starts
        // collapsed and has no toggle, so its TRIP body is never shown.
        val isExpandedState = remember { mutableStateOf(expandable) }

        // Animates the arrow between 0 degrees when collapsed and 180 degrees when expanded, so it
        // flips to point up while the section is open.
        val arrowRotation by animateFloatAsState(
            targetValue = if (isExpandedState.value) 180f else 0f,
            label = ""
        )

        if (showDivider) HorizontalDivider(
            modifier = Modifier.padding(horizontal = Gender.horizontalSpacing, vertical = Gender.dividerSpacing),
            color = AppTheme.colors.divider,
        )

        Row(
            modifier = Modifier
                .padding(horizontal = Gender.horizontalSpacing),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty title draws no Text, leaving the arrow as the only content of the header
            // row.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = AppTheme.colors.titleText,
                    style = AppTextStyles.mobileHeadlineH3Default,
                )
            }

            if (expandable) {
                // The weighted spacer fills the free space in the row, pushing the arrow to the
                // end, away from the title.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = IconsOutlined.ArrowIosDownOutlined16Icon,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { isExpandedState.value = !isExpandedState.value }
                        .rotate(arrowRotation),
                    tint = AppTheme.colors.iconTint,
                )
            }
        }

        // Picks the body by category; each block receives only its own list or state plus the
        // matching callbacks.
        when (type) {
            CategoryType.VEHICLE -> VehicleBlock(vehicle, onCheckboxChange)
            CategoryType.BAGGAGE -> BaggageBlock(baggage, onCheckboxChange)
            CategoryType.TRANSFER -> TransferBlock(transfer, onCheckboxChange)
            CategoryType.TRANSFER_DURATION -> TransferDurationBlock(
                transferDurationState,
                transferDurationSliderChange,
                onSliderTimeChange,
            )

            CategoryType.ONE_WAY_TRAVEL_TIME -> OneWayTravelTimeBlock(
                oneWayTimeState,
                onOneWayTravelSliderChange,
                onSliderTimeChange,
            )

            CategoryType.TRIP -> {
                // Trip sliders are drawn only while expanded, with one TripBlock per trip state,
                // in list order.
                if (isExpandedState.value) {
                    trips.forEach { trip ->
                        TripBlock(state = trip, tripSliderChange = tripSliderChange)
                    }
                }
            }

            CategoryType.TRIP_OPTIONS -> {
                tripOptions.forEach { option ->
                    if (option.elements.isNotEmpty()) {
                        // Each row shows how many of the option's elements are selected. A tap
                        // passes the whole option to onPageOpen instead of changing it in place.
                        OptionRow(
                            title = option.title.asComposeString(),
                            count = option.countSelected(),
                            onOptionRowClick = { onPageOpen(option) },
                            modifier = Modifier.padding(bottom = Gender.itemSpacing),
                        )
                    }
                }
            }
        }
    }
}
