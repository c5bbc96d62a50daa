/*
 * Renders one step of a refund flow, where the user picks how many tickets to refund, can add a
 * comment for a partial refund, and presses a next button. The starting selection and comment are
 * copied from the incoming state into local Compose state once, and each later change is passed
 * upward through the callbacks. The next button's enabled flag is read from the incoming state,
 * not worked out here.
 */
package app.refund.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.lifecycleScope
import ui.button.ButtonDefaultPrimaryMedium
import ui.button.radioGroupMedium as RadioGroupMedium
import refund.analytics.RefundAnalyticsScreen as RefundScreenEvent
import designsystem.input.AppInput as TextInput
import kotlinx.coroutines.launch
import refund.RefundScope as TicketCountType
import app.refund.navigation.RefundStrings
import app.refund2.TicketCountState
import app.refund2.getFilterStringRes as toFilterStringRes
import app.ui.compose.regular as defaultStyle
import app.theme.AppTheme
import designsystem.theme.InputStyles as InputDefaults
import designsystem.Dimens
import designsystem.TextStyles

@Composable
internal fun RefundTicketCountSelector(
    state: TicketCountState,
    onNextClick: () -> Unit,
    onCommentChanged: (String) -> Unit,
    onSelectTicketCount: (TicketCountType) -> Unit,
    onOpenScreenEvent: (RefundScreenEvent) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The index is the first entry with isSelected set, and it is remembered without a key. It is
    // worked out on the first composition only, so later changes to state.ticketCounts do not
    // reset it.
    val selectedFilterIndex = remember {
        val selectedFilterPosition = state.ticketCounts.indexOfFirst { it.isSelected }
        mutableIntStateOf(selectedFilterPosition)
    }
    // Edits go into this local copy, so the text field shows each keystroke even before the
    // parent's state catches up.
    val comment = remember { mutableStateOf(state.comment) }

    // Reports the screen opening once, in the lifecycle scope of the owner
    LaunchedEffect(Unit) {
        // The launch runs in the owner's lifecycleScope rather than the effect's own scope, so
        // leaving the composition does not cancel the report.
        lifecycleOwner.lifecycleScope.launch {
            onOpenScreenEvent(RefundScreenEvent.TICKETS)
        }
    }

    Column(modifier = Modifier
        .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.spacingSmall)
        .wrapContentHeight()) {
        Text(
            text = stringResource(RefundStrings.ticketCountTitle),
            modifier = Modifier.padding(bottom = Dimens.spacingMedium),
            color = AppTheme.colors.brand,
            style = TextStyles.mobileTitle,
        )
        Text(
            text = stringResource(RefundStrings.ticketCountSubtitle),
            modifier = Modifier.padding(bottom = Dimens.spacingTiny),
            color = AppTheme.colors.brand,
            style = TextStyles.mobileTextMediumNormal
        )
        // The same index state object is handed to the radio group. Each option's label comes from
        // its ticketCount's string resource. On selection, the entry at the chosen index has its
        // ticketCount reported upward.
        RadioGroupMedium(
            list = state.ticketCounts.map {
                stringResource(it.ticketCount.toFilterStringRes()) to true
            },
            selectedIndex = selectedFilterIndex,
            onSelected = {
                onSelectTicketCount(state.ticketCounts[it].ticketCount)
            }
        )

        // This reads the local index, so a new selection recomposes this part. When the selected
        // entry's ticketCount is PARTIALLY, the comment field is shown and the button's top
        // padding grows from spacingSmall to spacingLarge.
        val isPartSelected = state.ticketCounts[selectedFilterIndex.value].ticketCount == TicketCountType.PARTIALLY
        if (isPartSelected) {
            // On each change, the local comment is updated first and then forwarded, so the parent
            // receives the same text the field shows.
            TextInput(
                style = InputDefaults.defaultStyle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.spacingMedium),
                value = comment.value,
                onValueChange = {
                    comment.value = it
                    onCommentChanged(comment.value)
                },
                label = stringResource(RefundStrings.commentLabel),
                placeholder = stringResource(RefundStrings.commentHint),
                maxLines = 3
            )
        }

        // The button's top padding follows isPartSelected, which keeps the gap to the comment
        // field larger while that field is shown.
        ButtonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.next)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (isPartSelected) Dimens.spacingLarge else Dimens.spacingSmall
                ),
            enabled = state.isNextEnabled,
            onClick = {
                onNextClick()
            },
        )
    }
}
