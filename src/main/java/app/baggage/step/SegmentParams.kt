/*
 * Plain holder of one segment's identity, display text and editability flag.
 */
package app.baggage.step

import ru.zenvinex.core.main.model.SegmentId

internal class SegmentParams(
    val segmentId: SegmentId,
    val index: Int,
    val title: String,
    val transportName: String,
    val isEditable: Boolean,
)
