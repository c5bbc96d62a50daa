/*
 * Shows an information bottom sheet built from ExtraInfoArgs, with an image, a title carrying the
 * form's name, a description carrying the email, and a time line. Submitting first runs the base
 * submit handling and then reports a SubmitClickResult under this sheet's request id.
 */
package app.booking.sheet

import app.requestsupport.R_Drawables
import app.requestsupport.R_Strings
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as AppBottomSheetDialogFragment
import bottomsheet.dialog.SheetContent
import bottomsheet.dialog.AppConfigurationRepository as SheetContentBase
import text.StringResource
import text.UiText

internal class ExtraInfoSheet(
    requestId: String,
    args: ExtraInfoArgs
) : AppBottomSheetDialogFragment(
    requestId = requestId,
    block = {
        topImage = R_Drawables.extra_info_sheet_image
        // Without a form type the title gets an empty form name
        val formTitle = args.formType?.let { StringResource.fromRes(getTitleRes(it)) }
            ?: StringResource.fromString("")
        title = UiText.fromResource(R_Strings.extra_info_sheet_title, formTitle)
        description = UiText.fromResource(R_Strings.extra_info_sheet_description, StringResource.fromString(args.email))
        submitButtonText = UiText.fromResource(R_Strings.extra_info_sheet_submit_button)
        timeDescription = UiText.fromString(args.timeDescription)
    }
) {
    override fun createActions(): SheetContent = object : SheetContentBase() {
        // The base handler runs before the result is sent. If findResultListener finds no
        // listener, the click is not reported.
        override fun onSubmitClick() {
            super.onSubmitClick()
            findResultListener()?.onResult(SubmitClickResult(requestId))
        }
    }
}
