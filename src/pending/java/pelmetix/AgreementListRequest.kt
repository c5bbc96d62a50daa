package pelmetix

import bottomsheet.dialog.SingleSelectBottomSheetDialog
import listbehavior.BaseListBehavior
import text.UiText

internal class AgreementListRequest(
    requestId: String,
    params: SingleSelectBottomSheetDialog.Params<UiText>,
) : SingleSelectBottomSheetDialog<UiText>(requestId, params, { }) {

    constructor(requestId: String, agreements: List<UiText>) : this(
        requestId = requestId,
        params = SingleSelectBottomSheetDialog.Params(
            allItems = agreements,
        ),
    )

    override fun createItemBinder(): BaseListBehavior.ItemViewAdapter<UiText> = object : BaseListBehavior.ItemViewAdapter<UiText> {
        // Item titles are resolved through the dialog, since UiText may refer to resources.
        override fun getTitle(item: UiText): String = this@AgreementListRequest.resolveText(item)
    }
}
