/*
 * Single-select sheet for document types. The secondary constructor packs a document list and a
 * selected index into selection params for the base class. The base class gets its item labels
 * from the renderer returned by createItemBinder. On first creation the sheet opens fully
 * expanded.
 */
package documentpicker

import android.os.Bundle
import android.view.View
import app.mainflow.LargeResIds
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment as SingleSelectBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import listbehavior.BaseListBehavior
import travel.DocumentType
import text.UiText

class DocumentPickerSheet(
    requestId: String,
    params: SingleSelectBottomSheetDialog.SingleSelectionParams<DocumentType>,
) : SingleSelectBottomSheetDialog<DocumentType>(
    requestId = requestId,
    params = params,
    builder = { title = UiText.fromResource(LargeResIds.documentTypeTitle) }
) {

    // One renderer per sheet; it resolves strings through this sheet, so labels depend on the
    // sheet's context.
    private val renderer = DocumentLabelRenderer(this)

    constructor(
        requestId: String,
        documents: List<DocumentType>,
        selectedIndex: Int,
    ) : this(requestId, SingleSelectBottomSheetDialog.SingleSelectionParams(documents, selectedIndex))

    override fun createItemBinder(): BaseListBehavior.ItemViewAdapter<DocumentType> {
        return renderer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when restoring from saved state, so a restored sheet keeps whatever state it
        // comes back with; the cast throws if the dialog is not a BottomSheetDialog.
        if (savedInstanceState == null) {
            // переключаться на Expanded состояние диалога при запуске
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
