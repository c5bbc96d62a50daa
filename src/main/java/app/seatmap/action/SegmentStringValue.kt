/*
 * Pairs a segment id with a string value as a SeatAction.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SegmentStringValue(val segmentId: SegmentId, val value: String) : SeatAction
