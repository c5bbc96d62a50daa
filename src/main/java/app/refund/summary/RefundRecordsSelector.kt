/*
 * Renders the refund record picker: a title, an optional tri-state "all tickets" checkbox, one
 * card per record and a next button. It decides nothing about selection itself. Each card checkbox
 * change goes out through a callback with the record's position in state.records and a Direction,
 * and the caller is expected to send back an updated RecordSelectionState. The only local state is
 * parentState, a copy of state.selectionState. It drives both the all-tickets checkbox and whether
 * the next button is enabled.
 */
package app.refund.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import refund.ui.recordcard.RecordCard
import refund.ui.recordcard.DoubleRecordCard as RoundTripRecordCard
import app.refund.state.RecordSelectionState
import app.refund.state.Direction
import kotlin.collections.List
import app.compose.lambda.TriState
import refund.TransportType
import designsystem.KpbDimens
import designsystem.KpbTextStyles
import app.theme.KpbTheme
import ui.button.ButtonDefaultPrimaryMedium as KpbButtonPrimaryMedium
import ui.button.TriCheckboxLarge as KpbTriCheckboxLarge
import app.refund.navigation.RefundStrings
import ru.zenvinex.core.main.utils.isNotNull
import androidx.compose.ui.res.stringResource

/**
 * The three selection callbacks (parent, child and all-tickets) only report user input. Cards show
 * whatever state.records holds, so a change appears on a card only once the caller recomposes with
 * new state.
 */
@Composable
internal fun RefundRecordsSelector(
    state: RecordSelectionState,
    onCardParentChanged: (index: Int, Direction, TriState) -> Unit,
    onCardChildChanged: (index: Int, Direction, List<Boolean>) -> Unit,
    onAllTicketClicked: (TriState) -> Unit,
    onNextClick: () -> Unit,
    onFareClick: () -> Unit,
    onFareDescriptionClick: (TransportType) -> Unit
) {

    // Reset whenever the selection state from the outside changes
    val parentState = remember(state.selectionState) {
        // Because the remember key is state.selectionState, a new incoming value throws away any
        // local edit and seeds a fresh MutableState. Between a click and the caller's reply, the
        // checkbox and the next button show the locally set value.
        mutableStateOf(state.selectionState)
    }

    Column(
        modifier = Modifier.padding(
            horizontal = KpbDimens.screenHorizontal,
            vertical = KpbDimens.screenVertical,
        ),
    ) {
        Text(
            text = stringResource(RefundStrings.recordsTitle),
            modifier = Modifier.padding(bottom = KpbDimens.titleBottom),
            color = KpbTheme.colors.textPrimary,
            style = KpbTextStyles.mobileHeadlineH1Default(),
        )
        // When no record is eligible the checkbox is hidden, but parentState still comes from
        // state.selectionState and still controls the next button.
        if (state.hasEligibleRecord()) {
            // onStateChange writes parentState before forwarding, so the checkbox and button react
            // at once even if the caller never emits a new selectionState.
            KpbTriCheckboxLarge(
                text = stringResource(RefundStrings.allTickets),
                modifier = Modifier.padding(bottom = KpbDimens.screenVertical),
                state = parentState,
                onStateChange = {
                    parentState.value = it
                    onAllTicketClicked.invoke(it)
                },
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(KpbDimens.screenHorizontal)) {
            // index is the position in state.records and is passed with every card callback so the
            // caller can find the record to update.
            state.records.forEachIndexed { index, recordState ->
                // Records with a return part show both directions
                val hasReturn = recordState.returnState.isNotNull()
                if (hasReturn) {
                    // Each half reports under its own Direction, OUTWARD or RETURN, with the same
                    // index. Both fare-description clicks use the outward transport type.
                    RoundTripRecordCard(
                        outwardState = recordState.outwardState,
                        returnState = recordState.returnState,
                        onOutwardParentSelected = {
                            onCardParentChanged.invoke(index, Direction.OUTWARD, it)
                        },
                        onOutwardChildSelected = {
                            onCardChildChanged.invoke(index, Direction.OUTWARD, it)
                        },
                        onReturnParentSelected = {
                            onCardParentChanged.invoke(index, Direction.RETURN, it)
                        },
                        onReturnChildSelected = {
                            onCardChildChanged.invoke(index, Direction.RETURN, it)
                        },
                        onPrimaryClick = onFareClick,
                        onSecondaryClick = {
                            onFareDescriptionClick.invoke(recordState.outwardState.transportType)
                        }
                    )
                } else {
                    // Records without a return part report only Direction.OUTWARD.
                    RecordCard(
                        state = recordState.outwardState,
                        onParentElementChanged = {
                            onCardParentChanged.invoke(index, Direction.OUTWARD, it)
                        },
                        onChildElementChanged = {
                            onCardChildChanged.invoke(index, Direction.OUTWARD, it)
                        },
                        onPassDescriptionClick = onFareClick,
                        onStandardDescriptionClick = {
                            onFareDescriptionClick.invoke(recordState.outwardState.transportType)
                        }
                    )
                }
            }
        }
        // Enablement follows only the aggregate parentState, not individual cards. For example,
        // any value other than TriState.Off, such as a partial selection, enables the button.
        KpbButtonPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.nextButton)),
            modifier = Modifier.fillMaxWidth().padding(top = KpbDimens.buttonTop),
            onClick = { onNextClick() },
            enabled = parentState.value != TriState.Off
        )
    }
}
