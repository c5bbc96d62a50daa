package app.providers

import app.passenger.railway.RailwayPassenger
import app.seats2.SeatNumber
import app.seats2.SeatStatus
import app.segment.PassengerSegment
import app.segment.SegmentSelection

/**
 * Service interface for evaluating seat placement availability among passenger candidates for the given selection.
 */
interface PlacementCalculator {
    /**
     * Computes the status of all places in the selected carriage of the segment for the current passenger.
     *
     * @param segment           passenger's trip segment
     * @param segmentSelection  current selection of place for the passenger
     * @param passengers        full list of passengers (including the current one)
     * @return Map of seat numbers to their respective statuses
     */
    fun calculatePlacements(
        segment: PassengerSegment,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): Map<SeatNumber, SeatStatus>
}
