/*
 * Shows a bottom sheet with an image, a title, a description, and submit and cancel buttons. Each
 * button sends its result to the listener found by findResultListener and then dismisses the
 * sheet. RetryChatSheetFactory reads these results: submit means RETRY and cancel means
 * GO_TO_CHAT.
 */
package app.booking.sheet

import app.requestsupport.R_Drawables
import app.requestsupport.R_Strings
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as AppBottomSheetDialogFragment
import bottomsheet.dialog.SheetContent
import bottomsheet.dialog.AppConfigurationRepository as SheetContentBase
import text.UiText

internal class RetrySheet(
    requestId: String
) : AppBottomSheetDialogFragment(
    requestId = requestId,
    block = {
        topImage = R_Drawables.retry_sheet_image
        title = UiText.fromResource(R_Strings.retry_sheet_title)
        description = UiText.fromResource(R_Strings.retry_sheet_description)
        submitButtonText = UiText.fromResource(R_Strings.retry_sheet_submit_button)
        cancelButtonText = UiText.fromResource(R_Strings.retry_sheet_cancel_button)
    }
) {
    override fun createActions(): SheetContent = object : SheetContentBase() {
        // Reports a ClickResult with the BTN_CLICK reason, which the mapper treats as GO_TO_CHAT.
        // The result is sent before the sheet closes.
        override fun onCancelClick() {
            findResultListener()?.onResult(ClickResult(requestId, ClickResult.Reason.BTN_CLICK))
            dismiss()
        }

        // Unlike ExtraInfoSheet, this does not call the base submit handler. It sends the result
        // and closes the sheet itself.
        override fun onSubmitClick() {
            findResultListener()?.onResult(SubmitClickResult(requestId))
            dismiss()
        }
    }
}
