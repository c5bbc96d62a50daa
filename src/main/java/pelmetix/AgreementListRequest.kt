/*
 * Shows a list of UiText agreements in a single-selection bottom sheet. The secondary constructor
 * wraps a plain list into selection params, and the item binder titles each row with the entry's
 * resolved text.
 */
package pelmetix

import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import listbehavior.BaseListBehavior
import text.UiText

internal class AgreementListRequest(
    requestId: String,
    params: SingleSelectBottomSheetDialogFragment.SingleSelectionParams<UiText>,
) : SingleSelectBottomSheetDialogFragment<UiText>(requestId, params, { }) {

    constructor(requestId: String, agreements: List<UiText>) : this(
        requestId = requestId,
        params = SingleSelectBottomSheetDialogFragment.SingleSelectionParams(
            items = agreements,
        ),
    )

    override fun createItemBinder(): BaseListBehavior.ItemViewAdapter<UiText> = object : BaseListBehavior.ItemViewAdapter<UiText> {
        override fun getTitle(item: UiText): String = item.resolveText()
    }
}
