/*
 * SegmentId identifies a segment within a record, and it orders ids by record first and then by
 * segment within the same record.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

data class SegmentId(
    val recordIndex: RecordIndex,
    val segmentIndex: SegmentIndex
) : Serializable, Comparable<SegmentId> {
    /**
     * Packs both indexes into one number, e.g. record 3, segment 2 gives 32, which is distinct
     * only while segment values stay within 0 to 9.
     */
    fun asInt() = recordIndex.value * 10 + segmentIndex.value

    override fun compareTo(other: SegmentId): Int = when {
        sameSegment(other) && sameRecord(other) -> 0
        recordIndex.compareTo(other.recordIndex) < 0 || segmentIndex < other.segmentIndex && sameRecord(other) -> -1
        else -> 1
    }

    private fun sameSegment(other: SegmentId) = segmentIndex == other.segmentIndex

    private fun sameRecord(other: SegmentId) = recordIndex == other.recordIndex
}
