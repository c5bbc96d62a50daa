/*
 * Receives seat-selection events per segment, each with the current railway state, which may be
 * null, plus state-free reset, confirm and dismiss.
 */
package seatselection2

import app.railway.epics.RailwayState
import ru.zenvinex.core.main.model.SegmentId

interface PassengerSeatListener {

    fun onSegmentOpened(state: RailwayState?, segmentId: SegmentId)
    /**
     * element is a name and value pair; the value may be null.
     */
    fun onPassengerFieldChanged(state: RailwayState?, segmentId: SegmentId, passengerIndex: Int, element: Pair<String, Any?>)
    fun onSegmentCleared(state: RailwayState?, segmentId: SegmentId)
    fun onSegmentSelected(state: RailwayState?, segmentId: SegmentId)
    fun onChoiceChanged(state: RailwayState?, segmentId: SegmentId, previousChoice: FillLevel)
    fun onReset()
    fun onConfirm()

    fun onDismiss()
}
