/*
 * A bottom sheet whose title, description and cancel button text come from cancel_failed string
 * resources, with the bs_cancel_failed layout as its actions area.
 */
package app.booking.sheet

import app.requestsupport.R
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment.ClickResult
import bottomsheet.dialog.LayoutOrViewContent
import bottomsheet.dialog.SheetContent
import text.UiText

class RequestDialog(requestId: String) : BaseBottomSheetDialogFragment(
    requestId = requestId,
    block = {
        title = UiText.fromRes(R.string.cancel_failed_title)
        description = UiText.fromRes(R.string.cancel_failed_description)
        cancelButtonText = UiText.fromRes(R.string.cancel_failed_button)
    }
) {

    override fun createActions(): SheetContent {
        return object : LayoutOrViewContent(R.layout.bs_cancel_failed) {

            override fun onCancelClick() {
                // The listener hears of the click before dismiss runs. If no listener is found,
                // the sheet still closes.
                findResultListener()?.onResult(ClickResult(requestId, ClickResult.Reason.BTN_CLICK))
                dismiss()
            }
        }
    }
}
