/*
 * Holds a booking token, its currency and per-segment information keyed by segment ID.
 */
package railway.booking

import app.segment.SegmentInfo
import ru.zenvinex.core.main.model.SegmentId

class BookingData(
    val bookingToken: String,
    val segments: Map<SegmentId, SegmentInfo>,
    val currency: String
)
