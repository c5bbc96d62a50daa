/*
 * Shows a single-choice list of every CorrectionField constant under the correction-field picker
 * title, labeling each one with fieldLabel.
 */
package app.booking.sheet

import app.requestsupport.R_Strings
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior.ItemViewAdapter
import support.correction.fieldLabel
import supportmodel.CorrectionField
import text.UiText

internal class PickerSheet(
    requestId: String
) : SingleSelectBottomSheetDialogFragment<CorrectionField>(
    requestId = requestId,
    params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(
        items = CorrectionField.values().toList()
    ),
    builder = {
        title = UiText.fromResource(R_Strings.correction_field_picker_title)
    }
) {
    override fun createItemBinder(): ItemViewAdapter<CorrectionField> = object : ItemViewAdapter<CorrectionField> {
        override fun getTitle(item: CorrectionField): String? {
            // requireContext throws if this is called while the fragment is not attached.
            return item.fieldLabel(requireContext())
        }
    }
}
