/*
 * Lays out the support part of a refund step as a column. The uploader block shows only while the
 * support service is chosen, and the confirmation switch always shows. The cancel seats switch
 * shows only while the voluntary refund is not chosen. Each switch keeps its checked state in a
 * remembered MutableState, and each change callback reports that state's current value to the
 * caller.
 */
package app.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.refund.card.CompelledUploaderBlock
import app.refund.navigation.RefundStrings
import app.uploader.UploaderEvent
import app.uploader.UploaderUiState
import ui.button.SwitchRowMedium

/**
 * The no-changes step's support part: the documents' uploader with its documents link while the
 * support service is chosen, the switch confirming the request to [contractorMail], and, unless the
 * voluntary refund is chosen, the cancel seats switch.
 */
@Composable
internal fun RefundSupportServiceBlock(
    contractorMail: String,
    uploaderState: UploaderUiState,
    isConfirmationSwitchOn: Boolean,
    isVoluntaryRefundSelected: Boolean,
    isSupportServiceSelected: Boolean,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    onRefundDocumentsLinkClick: () -> Unit,
    onConfirmationSwitchRowChanged: (Boolean) -> Unit,
    onCancelSeatsSwitchRowChanged: (Boolean) -> Unit,
) {
    // Keyed on isConfirmationSwitchOn, so a new value from the caller starts a fresh state that
    // holds it.
    val confirmation = remember(isConfirmationSwitchOn) { mutableStateOf(isConfirmationSwitchOn) }
    // Keyed on nothing, this state starts unchecked. Because it is remembered outside the if, it
    // keeps its value while the cancel seats row is hidden and shown again.
    val cancelSeats = remember { mutableStateOf(false) }
    Column {
        if (isSupportServiceSelected) {
            CompelledUploaderBlock(
                uploaderState = uploaderState,
                showDocsLink = true,
                onCompelledLinkClick = onRefundDocumentsLinkClick,
                onUploaderTriggerEvent = onUploaderTriggerEvent,
            )
        }
        SwitchRowMedium(
            checked = confirmation,
            onCheckedChange = { onConfirmationSwitchRowChanged(confirmation.value) },
            text = AnnotatedString(contractorMail),
        )
        if (!isVoluntaryRefundSelected) {
            SwitchRowMedium(
                checked = cancelSeats,
                onCheckedChange = { onCancelSeatsSwitchRowChanged(cancelSeats.value) },
                text = AnnotatedString(stringResource(RefundStrings.cancelSeatsTitle)),
            )
        }
    }
}
