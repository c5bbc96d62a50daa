/*
 * Shows a single-choice list of the form types handed in by FormSheetFactory, in that list's
 * order, under the form-picker title.
 */
package app.booking.sheet

import app.requestsupport.R_Strings
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior.ItemViewAdapter
import velvezo.FormType
import text.UiText

internal class FormSheet(
    requestId: String,
    args: FormSheetFactory
) : SingleSelectBottomSheetDialogFragment<FormType>(
    requestId = requestId,
    params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(
        items = args.availableForms
    ),
    builder = {
        title = UiText.fromResource(R_Strings.form_type_picker_title)
    }
) {
    override fun createItemBinder(): ItemViewAdapter<FormType> = object : ItemViewAdapter<FormType> {
        // Each row's text is the form's label, resolved from the resource chosen by getTitleRes.
        override fun getTitle(item: FormType): String? = item.label().resolveText()
    }
}
