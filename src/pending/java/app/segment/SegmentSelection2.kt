package app.segment

import bedding.product.BeddingProduct
import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.PassengerSeatMap
import train.model.Train

interface SegmentSelection2 {
    val id:SegmentId
    fun getCarriageId(): CarriageId
    /**
     * An implementation may ignore passengersCount and count from its tariff selections instead.
     */
    fun availableSeats(passengersCount: Int, train: Train): Int
    /**
     * Implementations may return narrower types here, as ParameterizedSegmentSelection does.
     */
    fun getTariffSelections(): PassengerSeatMap
    fun getCarriageType(): CarriageType
    fun getStorey(): StoreyLevel
    fun getBeddingSelections(): Set<BeddingProduct>
    fun hasEnoughSeats(passengersCount: Int, train: Train): Boolean
}
