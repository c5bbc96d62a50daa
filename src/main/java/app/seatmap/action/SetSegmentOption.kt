/*
 * Carries a segment id with a boolean selected flag as a SeatAction.
 */
package app.seatmap.action

import app.seatmap.action2.SeatAction
import ru.zenvinex.core.main.model.SegmentId

class SetSegmentOption(val segmentId: SegmentId, val selected: Boolean) : SeatAction
