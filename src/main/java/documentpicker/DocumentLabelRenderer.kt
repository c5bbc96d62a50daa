/*
 * Labels each document type with its localized string, looked up through the owning picker sheet.
 */
package documentpicker

import app.passenger3.getStringResId
import listbehavior.BaseListBehavior
import travel.DocumentType

class DocumentLabelRenderer(
    private val owner: DocumentPickerSheet
) : BaseListBehavior.ItemViewAdapter<DocumentType> {

    override fun getTitle(item: DocumentType): String = owner.getString(item.getStringResId())
}
