package app.providers

import functions.Function5
import app.passenger.railway.RailwayPassenger
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.segment.SegmentSelection2
import app.seatselection2.Selection
import app.passenger.tariff.RoundTrip as RoundTripSeat
import app.seats2.SeatNumber

/**
 * Правило получения отметки "Место рядом", когда
 * • все места выбраны в одном вагоне
 * • для обоих сегментов используется один и тот же перевозчик
 * • билет туда-обратно
 * • места всех пассажиров расположены рядом
 */
class ContiguousPlaceRule :
    Function5<RailwayPassenger, PassengerSegment, SegmentSelection2, Selection, Boolean, RoundTripSeat?> {

    override operator fun invoke(
        passenger: RailwayPassenger,
        segment: PassengerSegment,
        segmentSelection: SegmentSelection2,
        placeSelection: Selection,
        isSameCarrierInAllSegments: Boolean
    ): RoundTripSeat? {

        // Only SegmentSelection exposes places and seat numbers per carriage. Other selection
        // types never get the mark.
        if (segmentSelection !is SegmentSelection) return null
        // A passenger without a seat in this selection gets no mark.
        val number = placeSelection.seatNumberAt(passenger.index) ?: return null
        val roundTripSeat = RoundTripSeat(
            carriageId = placeSelection.place.carriageId,
            seatNumber = SeatNumber(number)
        )

        // True only when the trip is round-trip, all places are in one carriage, the seats are
        // contiguous and the carrier is the same in all segments.
        val noContiguousSeatsAndSameCarriageType = segment.isRoundTrip() &&
                usesSingleCarrier(segmentSelection) &&
                hasContiguousSeats(segmentSelection, placeSelection) &&
                isSameCarrierInAllSegments

        return if (noContiguousSeatsAndSameCarriageType) {
            roundTripSeat
        } else {
            null
        }
    }

    // The round-trip mark for the passenger's place; shouldApply tells that the carrier is the same in all segments.
    fun createSeatAssignment(
        passenger: RailwayPassenger,
        segment: PassengerSegment,
        selection: SegmentSelection2,
        placeSelection: Selection,
        shouldApply: Boolean,
    ): RoundTripSeat? = invoke(passenger, segment, selection, placeSelection, shouldApply)

    /**
     * Все посадочные места в вагоне должны быть рядом
     */
    private fun hasContiguousSeats(
        segmentSelection: SegmentSelection,
        placeSelection: Selection
    ): Boolean {
        // toSet drops duplicate seats before sorting, so a repeated seat number does not fail the
        // gap check.
        val seatNumbers = segmentSelection
            .seatNumbersFor(placeSelection.place.carriageId)
            .toSet()
            .sortedBy { it.value }

        // Zero or one seat counts as contiguous. Seats 12, 13, 14 pass; 12, 14 fail.
        for (index in 1 until seatNumbers.size) {
            val nextIndex = seatNumbers[index].number
            val prevIndex = seatNumbers[index - 1].number

            if (nextIndex - 1 != prevIndex) {
                return false
            }
        }

        return true
    }

    /**
     * Все посадочные места в отметке находятся в одном вагоне
     */
    private fun usesSingleCarrier(segmentSelection: SegmentSelection): Boolean {
        // This compares carriage ids. With zero or one distinct carriage the check passes,
        // including when nothing is selected.
        val carriages = segmentSelection.tariffSelections.places.values
            .map { selection -> selection.place.carriageId }
            .toSet()

        return carriages.size <= 1
    }
}
