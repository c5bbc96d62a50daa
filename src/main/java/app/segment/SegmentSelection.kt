package app.segment

import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.compartment.CompartmentNumber
import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.ManualTariffSelections
import app.passenger.tariff.PassengerTariff
import app.providers.CarriageSeatFilter
import app.seats2.SeatNumber
import app.seatselection2.Selection
import bedding.product.BeddingByPassengerProduct
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import train.model.Train

/**
 * A railway segment where the passengers pick their seats one by one on the carriage map;
 * [passengerIndex] is the passenger whose seat is being picked.
 */
data class SegmentSelection(
    override val id: SegmentId,
    override val carriageId: CarriageId,
    override val storey: StoreyLevel,
    override val carriageType: CarriageType,
    override val tariffSelections: ManualTariffSelections,
    override val beddingSelections: Set<BeddingByPassengerProduct>,
    val passengerIndex: PassengerIndex,
) : SegmentSelection2 {

    // The passenger whose seat is being picked, as the seat rows compare it.
    val selectedPassengerIndex: PassengerIndex get() = passengerIndex

    // The seats of the chosen storey of the carriage, as many as the passengers need at most.
    override fun availableSeats(passengersCount: Int, train: Train): Int =
        minOf(passengersCount, CarriageSeatFilter(train.getCarriage(carriageId), storey).size)

    override fun hasEnoughSeats(passengersCount: Int, train: Train): Boolean =
        passengersCount <= CarriageSeatFilter(train.getCarriage(carriageId), storey).size

    // The passengers' place selections in one compartment of the carriage.
    fun selectionFor(carriageId: CarriageId, compartmentNumber: CompartmentNumber?): List<Selection> =
        tariffSelections.places.values.filter {
            it.place.carriageId == carriageId && it.place.compartmentNumber == compartmentNumber
        }

    // The passengers the seat availability leaves out of its age checks: the seat-by-seat
    // selection leaves out none.
    val excludedPassengerIndexes: Set<PassengerIndex> get() = emptySet()

    // The passenger to pick a seat for next: the first of the segment's passengers without a
    // tariff on it, or the current one when every passenger has one.
    fun withPassengers(segment: PassengerSegment, passengers: List<RailwayPassenger>): SegmentSelection =
        passengers.firstOrNull { !tariffSelections.seats.containsKey(it.index) }
            ?.let { copy(passengerIndex = it.index) } ?: this

    // The seats that this selection's passengers hold in the carriage.
    fun seatNumbers(carriageId: CarriageId): List<SeatNumber> =
        tariffSelections.places.values.map { it.place }.filter { it.carriageId == carriageId }.flatMap {
            when (it) {
                is RailwayPlace -> listOf(SeatNumber(it.number))
                is RailwayNegotiationPlace -> it.seats
            }
        }.distinct()

    fun seatNumbersFor(carriageId: CarriageId): List<SeatNumber> = seatNumbers(carriageId)

    // Every one of the [passengersCount] passengers holds a tariff on this segment.
    fun isAssignmentComplete(passengersCount: Int, segment: PassengerSegment): Boolean =
        tariffSelections.seats.size >= passengersCount

    // The passenger's tariff on this segment changed to [tariff]; the passenger keeps the place.
    fun selectTariff(passengerIndex: PassengerIndex, tariff: PassengerTariff): SegmentSelection =
        copy(tariffSelections = tariffSelections.withTariffForPassenger(passengerIndex, tariff))
}
