package railway.booking

import app.segment.PassengerSegment
import ru.zenvinex.core.main.model.SegmentId
import java.util.SortedMap

class RailwaySegments(private val segments: SortedMap<SegmentId, out PassengerSegment>) : Map<SegmentId, PassengerSegment> by segments {

    val segmentIds = segments.keys.toList()

    // A missing segment is an error rather than a null result
    override fun get(key: SegmentId): PassengerSegment {
        return checkNotNull(segments[key]) { "RailwaySegments: $this must contains key: $key" }
    }
}
