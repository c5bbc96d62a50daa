/*
 * Adapter item holding a segment's lower and upper limit values. Its payload diff names which of
 * the two limits changed.
 */
package railway.seats.items

import garvivia.GarviViaItem
import ru.zenvinex.core.main.model.SegmentId
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload

data class ParameterizedRangesRailwaySeatsAdapterItem(
    val segmentId: SegmentId,
    val lowerLimitValue: Int,
    val upperLimitValue: Int,
) : GarviViaItem(
    segmentId = segmentId,
    indexInGroup = 820
) {

    /**
     * The safe cast yields null for any other type, which makes this false. Otherwise data-class
     * equality requires segmentId and both limits to match.
     */
    override fun isSameItem(other: AdapterItem): Boolean =
        this == other as? ParameterizedRangesRailwaySeatsAdapterItem

    // Reports only the limits that changed, or an empty payload when none did
    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        if (other !is ParameterizedRangesRailwaySeatsAdapterItem) return super.diffPayloads(other)

        // Payloads carry the other item's values. Old limits 2 and 4 compared with 3 and 4 give
        // only LowerLimitChange(3); compared with 3 and 5 they give both payloads, lower first.
        return if (lowerLimitValue != other.lowerLimitValue && upperLimitValue != other.upperLimitValue) {
            listOf(
                LowerLimitChange(other.lowerLimitValue),
                UpperLimitChange(other.upperLimitValue)
            )
        } else if (lowerLimitValue != other.lowerLimitValue) {
            listOf(LowerLimitChange(other.lowerLimitValue))
        } else if (upperLimitValue != other.upperLimitValue) {
            listOf(UpperLimitChange(other.upperLimitValue))
        } else listOf(AdapterPayload.NoPayload)
    }
}
