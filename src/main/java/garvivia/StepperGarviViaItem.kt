/*
 * Counter row with a value, an upper bound and an enabled flag, indexed in its segment by stepper
 * type.
 */
package garvivia

import text.UiText
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem

data class StepperGarviViaItem(
    val title: UiText,
    val value: Int,
    val segmentId: SegmentId,
    val isEnabled: Boolean,
    val maxValue: Int,
    val type: StepperType,
) : GarviViaItem(segmentId, StepperTypeMapper.toCode(type)) {

    override fun isSameItem(other: AdapterItem): Boolean = this == other
}
