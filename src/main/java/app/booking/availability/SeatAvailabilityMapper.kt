/*
 * Maps each carriage of the selection's carriage type in a segment to an adapter item with its
 * place count and whether it is the selected carriage.
 */
package app.booking.availability

import carriage.CarriageAdapterItem
import app.segment.PassengerSegment
import app.segment.SegmentSelection2

object SeatAvailabilityMapper {

    fun buildAvailability(
        segmentInfo: PassengerSegment,
        selection: SegmentSelection2,
    ): List<CarriageAdapterItem> {
        // A carriage type absent from the segment gives an empty list.
        return segmentInfo.carriagesByType[selection.carriageType]?.map { carriageInfo ->
            CarriageAdapterItem(
                carriageId = carriageInfo.id,
                segmentId = selection.id,
                totalSeatsNumber = carriageInfo.places.size,
                isSelected = carriageInfo.id == selection.carriageId,
            )
        } ?: emptyList()
    }
}
