/*
 * Builds the Compose screen for choosing trip dates. FennoRexContent stacks an optional options
 * header, a divider and the FennoRex calendar in a column, lays BottomActions over the bottom of a
 * full-size Box, and can open a days-count bottom sheet. Each user action is wrapped in a
 * FennoRexFormEvent and sent through the single onTriggerEvent callback. The only local state is
 * whether that sheet is visible. Which controls appear depends on DateSelection.target and the
 * CalendarState flags.
 */
package wl0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.search.query.DaysCount
import calendar.args.CalendarState
import calendar.args.DateSelection
import calendar.args.TripDirection
import app.theme.AppTheme
import designsystem.Dimens
import ui.button.primaryMediumButton as PrimaryButton
import ui.button.secondaryMediumButton as SecondaryButton
import app.nortanix.FennoRexFormEvent
import app.nortanix.R
import fennorex.ui.components.CalendarDateInput
import fennorex.ui.components.FennoRex
import fennorex.ui.components.SelectDaysCountBottomSheet
import fennorex.ui.components.SelectDaysCountTitle
import fennorex.ui.components.SelectionTypeToggler

/**
 * The BoxScope receiver is what allows align(Alignment.BottomCenter) below, so this panel can only
 * be placed inside a Box.
 */
@Composable
fun BoxScope.BottomActions(
    headerState: DateSelection,
    onApplyClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Padding comes after background, so the themed background also
    // fills the padded area, and shadow comes before it so the panel casts a shadow over the
    // calendar behind it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .shadow(48.dp)
            .background(AppTheme.colors.backgroundPrimary)
            .padding(Dimens.contentPadding),
    ) {
        // The skip action is only offered while the return date is being chosen
        if (headerState.target == TripDirection.BACK) {
            SecondaryButton(
                text = AnnotatedString(stringResource(R.string.price_calendar_skip)),
                modifier = Modifier.fillMaxWidth(),
                onClick = onSkipClick,
            )
            Spacer(Modifier.height(Dimens.buttonSpacing))
        }
        // Unlike the skip button, apply is shown for both trip directions.
        PrimaryButton(
            text = AnnotatedString(stringResource(R.string.price_calendar_apply)),
            modifier = Modifier.fillMaxWidth(),
            onClick = onApplyClick,
        )
    }
}

/**
 * The caller passes calendarState.nortaNixParams.isFlexibleDatesEnabled as pressEnabled, so that
 * flag decides whether the selection-type toggler is shown. The onApplyClick callback only reaches
 * SelectDaysCountTitle, and FennoRexContent wires it to toggle the days-count sheet.
 */
@Composable
private fun OptionsHeader(
    headerState: DateSelection,
    calendarState: CalendarState,
    onApplyClick: () -> Unit,
    onTriggerEvent: (FennoRexFormEvent) -> Unit,
    pressEnabled: Boolean,
) {
    if (pressEnabled) {
        SelectionTypeToggler(
            calendarState.selectionType,
            { onTriggerEvent(FennoRexFormEvent.OnDateSelectionTypeChanged(it)) },
            Modifier.padding(horizontal = Dimens.contentPadding),
        )
        Spacer(Modifier.height(Dimens.sectionSpacing))
    }
    // The date input is always shown and reports the tapped direction as OnTargetDateChanged.
    CalendarDateInput(
        headerState.thereLabel,
        headerState.backLabel,
        headerState.target,
        { direction -> onTriggerEvent(FennoRexFormEvent.OnTargetDateChanged(direction)) },
        Modifier.padding(horizontal = Dimens.contentPadding),
    )
    Spacer(Modifier.height(Dimens.contentPadding))
    // The days-count title needs both the feature flag and an active return-date target. For
    // example, with the flag on but target THERE, it is hidden.
    if (calendarState.isSelectDaysCountEnabled && headerState.target == TripDirection.BACK) {
        SelectDaysCountTitle(
            onApplyClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
        )
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}

@Composable
fun FennoRexContent(
    headerState: DateSelection,
    calendarState: CalendarState,
    onTriggerEvent: (FennoRexFormEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the sheet open or closed across activity recreation, not just across
    // recomposition.
    var isDaysCountSheetVisible by rememberSaveable { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.background(AppTheme.colors.backgroundPrimary)) {
            Spacer(Modifier.height(Dimens.sectionSpacing))
            // When isSingleDateSelect is true, the whole header is skipped, including the toggler
            // and the date input.
            if (headerState.isNeedOptionsHeader()) {
                OptionsHeader(
                    headerState,
                    calendarState,
                    { isDaysCountSheetVisible = !isDaysCountSheetVisible },
                    onTriggerEvent,
                    calendarState.nortaNixParams.isFlexibleDatesEnabled,
                )
            }
            HorizontalDivider(color = AppTheme.colors.divider)
            // The calendar's date taps, visible months and overscroll are each mapped one-to-one
            // onto form events.
            FennoRex(
                calendarState,
                { date -> onTriggerEvent(FennoRexFormEvent.OnDateSelected(date)) },
                { dates -> onTriggerEvent(FennoRexFormEvent.OnMonthsDisplayed(dates)) },
                { onTriggerEvent(FennoRexFormEvent.OnCalendarOverscroll) },
                Modifier
                    .padding(horizontal = Dimens.contentPadding)
                    .clipToBounds(),
            )
        }
        // BottomActions comes after the column in the same Box, so it is drawn on top of the lower
        // part of the calendar.
        BottomActions(
            headerState = headerState,
            onApplyClick = { onTriggerEvent(FennoRexFormEvent.OnApplyClick) },
            onSkipClick = { onTriggerEvent(FennoRexFormEvent.OnSkipBackClick) },
        )
    }

    if (isDaysCountSheetVisible) {
        // If dateBack is not a DaysCount, the safe cast passes null as the sheet's current value.
        SelectDaysCountBottomSheet(
            headerState.dateBack as? DaysCount,
            calendarState.nortaNixParams.nortaNixCountDays,
            { range ->
                onTriggerEvent(FennoRexFormEvent.OnCountDaysChanged(range))
                // Picking a range sends the event first and then closes the sheet. Dismissing the
                // sheet closes it without sending any event.
                isDaysCountSheetVisible = false
            },
            { isDaysCountSheetVisible = false },
        )
    }
}

private fun DateSelection.isNeedOptionsHeader(): Boolean = !isSingleDateSelect
