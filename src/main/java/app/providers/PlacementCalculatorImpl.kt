package app.providers

import app.passenger.railway.RailwayPassenger
import app.seats2.SeatNumber
import app.seats2.SeatStatus
import app.segment.PassengerSegment
import app.segment.SegmentSelection

/**
 * Default [PlacementCalculator] implementation.
 */
class PlacementCalculatorImpl : PlacementCalculator {
    /**
     * Computes seat statuses of the selected carriage for the current passenger.
     *
     * @param segment           passenger's trip segment
     * @param segmentSelection  current selection of place for the passenger
     * @param passengers        full list of passengers (including the current one)
     * @return Map of seat numbers to their respective statuses
     */
    override fun calculatePlacements(
        segment: PassengerSegment,
        segmentSelection: SegmentSelection,
        passengers: List<RailwayPassenger>,
    ): Map<SeatNumber, SeatStatus> {
        val carriage = segment.carriageOf(segmentSelection.carriageId)
        val placementsAcc = PlacementMapper.getPlacementsForSelection(
            carriage,
            segmentSelection,
            segment,
            passengers,
        )
        // passengerIndex must be a valid index into passengers, or this throws.
        val record = passengers[segmentSelection.passengerIndex.value]
        // These are all passengers' selections in the segment, not only those in this carriage.
        val currentSegments = segmentSelection.tariffSelections.places.values

        // The filter sees the map with selection overrides already applied; the segment-wide pass
        // then starts from its output, so these steps cannot be swapped.
        val initialAccumulator = SeatAvailabilityFilter.filterAvailability(
            segment,
            carriage,
            record,
            currentSegments,
            placementsAcc
        )

        val result = SegmentSeatAvailability.computeSeatAvailability(
            segment,
            segmentSelection,
            initialAccumulator,
            passengers
        )

        return result
    }
}
