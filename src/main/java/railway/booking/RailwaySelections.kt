/*
 * Wraps per-segment selections as a map whose lookup fails instead of returning null. It offers
 * views split by selection type, and every update returns a new instance.
 */
package railway.booking

import app.segment.ParameterizedSegmentSelection
import app.segment.SegmentSelection
import app.segment.SegmentSelection2
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId

data class RailwaySelections(
    val selections: Map<SegmentId, SegmentSelection2>
) : Map<SegmentId, SegmentSelection2> by selections {

    /**
     * Both lists are rebuilt from the map on every access.
     */
    val segmentSelections: List<SegmentSelection> get() = selections.values.filterIsInstance<SegmentSelection>().toList()
    val parameterizedSelections: List<ParameterizedSegmentSelection> get() = selections.values.filterIsInstance<ParameterizedSegmentSelection>().toList()

    // A missing selection is an error rather than a null result
    override fun get(key: SegmentId): SegmentSelection2 {
        // Throws IllegalStateException when the key is absent.
        return checkNotNull(selections[key]) { "RailwaySelections: $this must contains key: $key" }
    }

    fun withSelection(selection: SegmentSelection2): RailwaySelections {
        // Keyed by the selection's own id, so an existing entry for that id is replaced.
        return copy(selections = selections + (selection.id to selection))
    }

    fun withSelections(selections: Map<SegmentId, SegmentSelection2>): RailwaySelections {
        // Discards all current selections and uses the given map alone.
        return RailwaySelections(selections)
    }

    fun isParameterizedSelection(id: SegmentId): Boolean {
        return selections[id] is ParameterizedSegmentSelection
    }

    fun groupByRecordIndex(): Map<RecordIndex, List<SegmentSelection2>> {
        // Selections sharing a record index land in one list, in map iteration order.
        return selections.values.groupBy { it.id.recordIndex }
    }
}
