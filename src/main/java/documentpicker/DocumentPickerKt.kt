/*
 * Builds a bottom sheet dialog titled with the document-type string that lists document types for
 * single selection, then shows it at once. The choice reaches the caller through onItemSelect,
 * whose parameter may be null. The returned dialog is already showing.
 */
package documentpicker

import android.app.Activity
import app.mainflow.LargeResIds
import app.passenger3.getStringResId
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior
import app.result.GeneratedMarker
import travel.DocumentType

@GeneratedMarker
fun Activity.showDocumentPicker(
    items: List<DocumentType>,
    selectedItem: DocumentType,
    onItemSelect: (DocumentType?) -> Unit,
): BottomSheetDialog2 {
    val builder = BottomSheetDialog2.Builder(this)
    builder.title = getString(LargeResIds.documentTypeTitle)
    builder.content = SingleSelectBehavior(
        items = items,
        itemViewAdapter = object : BaseListBehavior.ItemViewAdapter<DocumentType> {
            // Labels are read from this activity's string resources, one lookup per item.
            override fun getTitle(item: DocumentType): String {
                return getString(item.getStringResId())
            }
        },
        onItemSelect = onItemSelect,
        selectedItem = selectedItem
    )
    val dialog = builder.build()
    dialog.show()
    return dialog
}
