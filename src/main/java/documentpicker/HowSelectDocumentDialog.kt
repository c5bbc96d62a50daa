/*
 * Bottom sheet fragment titled with the how-select-document string; each createActions call builds
 * a new HowSelectDocumentContent as its body.
 */
package documentpicker

import app.mainflow.LargeResIds
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.SheetContent
import text.UiText

class HowSelectDocumentDialog(
    requestId: String,
) : BaseBottomSheetDialogFragment(requestId, {
    title = UiText.fromResource(LargeResIds.howSelectDocumentTitle)
}) {

    override fun createActions(): SheetContent = HowSelectDocumentContent()
}
