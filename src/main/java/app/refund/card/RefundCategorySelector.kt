/*
 * Draws the refund category step and routes every user choice to the caller's callbacks. It keeps
 * only two pieces of local state, the radio selection and the switch position, both seeded from
 * the inputs. The reason button and the uploader appear only when the current refund type is
 * COMPELLED. Nothing here changes the refund state itself: callers get the picked kind and the
 * submit, link, uploader and switch events, and feed back a new state.
 */
package app.refund.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.refund.getReasonStringRes
import app.refund.navigation.RefundStrings
import app.refund.state.RefundCategoryState
import app.refund2.getRefundTypeStringRes
import app.uploader.UploaderEvent
import app.uploader.UploaderUiState
import designsystem.Dimens
import refund.CancellationKind
import refund.analytics.RefundAnalyticsScreen
import ui.button.ButtonDefaultPrimaryMedium
import ui.button.SwitchRowMedium
import ui.button.radioGroupMedium

/**
 * The category step: the refund kinds to choose from; for a compelled refund the reason (the
 * caller opens the reason sheet) and the documents' uploader, with the documents link for a reason
 * that needs documents; the cancel seats switch, on while isCancelSeatsEnabled; and the next
 * button, enabled while the action is allowed and the choice can be refunded.
 */
@Composable
internal fun RefundCategorySelector(
    state: RefundCategoryState,
    uploaderState: UploaderUiState,
    isActionAllowed: Boolean,
    isCancelSeatsEnabled: Boolean,
    onReasonClick: () -> Unit,
    onCategoryClick: (CancellationKind) -> Unit,
    onSubmit: () -> Unit,
    onLinkClick: () -> Unit,
    onUploaderEvent: (UploaderEvent) -> Unit,
    onOpenScreenEvent: (RefundAnalyticsScreen) -> Unit,
    onCancelSeatsSwitchRowChanged: (Boolean) -> Unit,
) {
    // Keyed on Unit, the effect runs once each time this composable enters composition, so
    // recompositions do not log the CATEGORY screen again.
    LaunchedEffect(Unit) {
        onOpenScreenEvent(RefundAnalyticsScreen.CATEGORY)
    }
    // Re-created only when the categories list changes. indexOfFirst yields -1 when refundType
    // matches no category, and a change of refundType alone keeps the remembered index.
    val selectedIndex = remember(state.refundCategories) {
        mutableStateOf(state.refundCategories.indexOfFirst { it.kind == state.refundType })
    }
    // Reset to the incoming flag whenever isCancelSeatsEnabled changes. Between changes, the
    // switch works on this local copy.
    val seatsChecked = remember(isCancelSeatsEnabled) { mutableStateOf(isCancelSeatsEnabled) }
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.screenPaddingHorizontal, vertical = Dimens.screenPaddingVertical)
            .wrapContentHeight(),
    ) {
        // Labels are mapped in list order, so the index handed to onSelected points back at the
        // same entry of refundCategories.
        radioGroupMedium(
            list = state.refundCategories.map { stringResource(it.kind.getRefundTypeStringRes()) to it.selectable },
            selectedIndex = selectedIndex,
            onSelected = { onCategoryClick(state.refundCategories[it].kind) },
        )
        if (state.refundType == CancellationKind.COMPELLED) {
            TextButton(onClick = onReasonClick) {
                // Shows the chosen reason's label, or the generic reason title while
                // selectedReason is null.
                Text(stringResource(state.selectedReason?.getReasonStringRes() ?: RefundStrings.refundReasonTitle))
            }
            CompelledUploaderBlock(
                uploaderState = uploaderState,
                showDocsLink = state.isCompellingReason,
                onCompelledLinkClick = onLinkClick,
                onUploaderTriggerEvent = onUploaderEvent,
            )
        }
        SwitchRowMedium(
            checked = seatsChecked,
            onCheckedChange = { onCancelSeatsSwitchRowChanged(seatsChecked.value) },
            text = AnnotatedString(stringResource(RefundStrings.cancelSeatsTitle)),
        )
        ButtonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(RefundStrings.next)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.sectionSpacing),
            enabled = isActionAllowed && state.isRefundable,
            onClick = onSubmit,
        )
    }
}
