/*
 * Numbers each booking segment by its record and by its position inside that record, and pairs the
 * resulting SegmentId with the segment.
 */
package app.booking.view

import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.SegmentIndex

fun TripSegments.groupBySegmentRecord(): List<Pair<SegmentId, BookingSegmentJson>> {
    val segmentRecords = bookingSegmentList
        .groupBy { RecordIndex(it.recordIndex) }
    // groupBy keeps keys in first-seen order and segments in list order, so records [0, 0, 1] give
    // ids (0,0), (0,1) and (1,0).
    return segmentRecords.flatMap { (recordIndex, segments) ->
        segments.mapIndexed { index, segment ->
            SegmentId(recordIndex, SegmentIndex(index)) to segment
        }
    }
}
