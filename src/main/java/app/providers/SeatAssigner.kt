/*
 * Decides whether a passenger's chosen seat qualifies for the BirthdayAccompanying tariff within a
 * segment selection. It gathers the seats of passengers who already hold the Birthday tariff. For
 * each of them it builds a run of seats directly after that seat, and the run's length depends on
 * the carrier and carriage class. The chosen seat is accepted if it lies in such a run and meets
 * adjacency rules based on seats already held under the accompanying tariff. The first matching
 * birthday passenger becomes the tariff's reference, unless a Doss carrier and invalid citizenship
 * rule it out.
 */
package app.providers

import app.carriage.CarriageId
import app.carriage.CarriageType
import app.passenger.railway.RailwayPassenger
import ru.zenvinex.core.main.model.PassengerIndex
import app.seats2.SeatNumber
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.segment.SegmentSelection2
import app.passenger.tariff.Birthday
import app.passenger.tariff.BirthdayAccompanying
import app.passenger.tariff.BirthdayAccompanying.MaxAccompanyingCount
import train.model.CarriageCarrier as CarCarrier

internal class SeatAssigner : (RailwayPassenger, SegmentSelection2, PassengerSegment, SeatNumber?, CarriageId) -> BirthdayAccompanying? {

    /**
     * Lists the passenger index, carriage and seat of every BirthdayAccompanying holder; holders
     * with no place, or no seat number at their index, are dropped.
     */
    private fun seatsUsedByBirthdayAccompanyings(segmentSelection: SegmentSelection): Sequence<Triple<PassengerIndex, CarriageId, SeatNumber>> {
        val tariffSelections = segmentSelection.tariffSelections
        return tariffSelections.seats.entries.asSequence()
            .filter { (_, tariff) -> tariff is BirthdayAccompanying }
            .mapNotNull { (passengerIndex, _) -> tariffSelections.places[passengerIndex]?.let { passengerIndex to it } }
            .mapNotNull { (passengerIndex, planSeat) ->
                planSeat.seatNumberAt(passengerIndex)?.let { Triple(passengerIndex, planSeat.place.carriageId, SeatNumber(it)) }
            }
    }

    /**
     * Same join as above for Birthday holders, giving the seats that accompanying runs start
     * after.
     */
    private fun seatsUsedByBirthdays(selection: SegmentSelection): Sequence<Triple<PassengerIndex, CarriageId, SeatNumber>> {
        val tariffSelections = selection.tariffSelections
        return tariffSelections.seats.entries.asSequence()
            .filter { (_, tariff) -> tariff is Birthday }
            .mapNotNull { (passengerIndex, _) -> tariffSelections.places[passengerIndex]?.let { passengerIndex to it } }
            .mapNotNull { (passengerIndex, planSeat) ->
                planSeat.seatNumberAt(passengerIndex)?.let { Triple(passengerIndex, planSeat.place.carriageId, SeatNumber(it)) }
            }
    }

    private fun getAccompanyingType(selection: SegmentSelection2, segment: PassengerSegment): MaxAccompanyingCount {
        val carriage = segment.carriageOf(selection.carriageId)
        // Fpk soft carriages, and Fpk sedentary carriages of service class 1B, get the ONE count;
        // every other carriage gets THREE.
        if (carriage.carCarrier is CarCarrier.Fpk && (carriage.type == CarriageType.SOFT || (carriage.type == CarriageType.SEDENTARY && carriage.serviceClass == "1B"))) {
            return MaxAccompanyingCount.ONE
        }

        return MaxAccompanyingCount.THREE
    }

    override fun invoke(p1: RailwayPassenger, p2: SegmentSelection2, p3: PassengerSegment, p4: SeatNumber?, p5: CarriageId): BirthdayAccompanying? {
        return findSeat(p1, p2, p3, p4, p5)
    }

    fun findSeat(passenger: RailwayPassenger, selection: SegmentSelection2, segment: PassengerSegment, accompanyingSeatNumber: SeatNumber?, carriageId: CarriageId): BirthdayAccompanying? {
        if (selection !is SegmentSelection) return null

        val seatsUsedByBirthdays = seatsUsedByBirthdays(selection)
        // With no birthday seat, or no chosen seat, there is nothing to accompany.
        if (seatsUsedByBirthdays.none() || accompanyingSeatNumber == null) return null

        val accompanyingSize = getAccompanyingType(selection, segment)
        val seatsUsedByAccompanying = seatsUsedByBirthdayAccompanyings(selection)
        return seatsUsedByBirthdays
            .map { (birthdayIndex, birthdayCarriageId, birthdaySeatNumber) ->
                val firstAccompanyingSeat = birthdaySeatNumber.toInt() + 1
                Triple(
                    birthdayIndex,
                    birthdayCarriageId,
                    firstAccompanyingSeat until firstAccompanyingSeat + accompanyingSize.value,
                )
            }
            .find { (_, birthdayCarriageId, accompanyingSeats) ->
                val selectedSeat = accompanyingSeatNumber.toInt()
                if (!accompanyingSeats.contains(selectedSeat)) return@find false
                val boughtAccompanyingSeats = seatsUsedByAccompanying
                    .map { (_, accompanyingCarriageId, accompanyingSeat) -> accompanyingCarriageId to accompanyingSeat.toInt() }
                // The seat-number check above ignores carriage, so each accepted case below also
                // requires the birthday passenger's carriage to equal the carriageId argument.
                val isSameCarriage = birthdayCarriageId == carriageId
                val secondSeat = accompanyingSeats.first + 1
                val isLastSeatSelected = accompanyingSeats.last == selectedSeat && isSameCarriage
                val boughtSeats = boughtAccompanyingSeats.filter { it.first == birthdayCarriageId }.map { it.second }
                // the first seat of the range may always be taken, the next ones only beside an already bought seat
                val isFirstSeatSelected = accompanyingSeats.first == selectedSeat && isSameCarriage
                // Continuing the example: seat 12 is accepted only when seat 11 in the birthday
                // carriage is already held by an accompanying passenger, and seat 13 only when
                // seat 12 is.
                val isSecondSeatNextToBought = secondSeat == selectedSeat && isSameCarriage && boughtSeats.contains(accompanyingSeats.first)
                val isLastSeatNextToBought = isLastSeatSelected && boughtSeats.contains(secondSeat)
                isFirstSeatSelected || isSecondSeatNextToBought || isLastSeatNextToBought
            }
            ?.let {
                val carriage = segment.carriageOf(selection.carriageId)
                val isCarrierRestricted = carriage.carCarrier is CarCarrier.Doss && !passenger.isCitizenshipValid
                if (isCarrierRestricted.not()) return BirthdayAccompanying(it.first, accompanyingSize)
                null
            }
    }
}
