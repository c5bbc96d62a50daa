/*
 * Toggle row indexed in its segment by switcher type; identity is full data equality.
 */
package garvivia

import text.UiText
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class SwitcherGarviViaItem(
    val title: UiText,
    val isSelected: Boolean,
    val segmentId: SegmentId,
    val type: SwitcherType,
) : GarviViaItem(segmentId, SwitcherTypeMapper.toCode(type)) {

    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
