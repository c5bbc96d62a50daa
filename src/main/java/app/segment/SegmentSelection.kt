package app.segment

import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import app.passenger.tariff.ManualTariffSelections
import app.providers.CarriageSeatFilter
import bedding.product.BeddingByPassengerProduct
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

    // The seats of the chosen storey of the carriage, as many as the passengers need at most.
    override fun availableSeats(passengersCount: Int, train: Train): Int =
        minOf(passengersCount, CarriageSeatFilter(train.getCarriage(carriageId), storey).size)

    override fun hasEnoughSeats(passengersCount: Int, train: Train): Boolean =
        passengersCount <= CarriageSeatFilter(train.getCarriage(carriageId), storey).size
}
