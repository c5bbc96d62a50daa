/*
 * Popup picker row whose in-group index comes from its picker type's code.
 */
package garvivia

import text.UiText
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class PopupPickerGarviViaItem(
    val title: UiText,
    val selectedText: UiText,
    val segmentId: SegmentId,
    val type: PopupPickerType,
    val isSelectorPopupEnabled: Boolean
) : GarviViaItem(segmentId, PopupPickerTypeMapper.toCode(type)) {

    /**
     * Full data equality, so any changed field makes a different item.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
