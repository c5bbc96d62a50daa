/*
 * Sealed contract for a chosen segment: its carriage, storey, type, tariffs and bedding, plus two
 * seat checks against a train. Implementations must sit in this module and package.
 */
package app.segment

import bedding.product.BeddingProduct
import app.carriage.CarriageId
import app.carriage.CarriageType
import app.carriage.StoreyLevel
import ru.zenvinex.core.main.model.SegmentId
import app.passenger.tariff.PassengerSeatMap
import train.model.Train

sealed interface SegmentSelection2 {
    val id:SegmentId
    val carriageId: CarriageId
    fun availableSeats(passengersCount: Int, train: Train): Int
    val tariffSelections: PassengerSeatMap
    val carriageType: CarriageType
    val storey: StoreyLevel
    val beddingSelections: Set<BeddingProduct>
    fun hasEnoughSeats(passengersCount: Int, train: Train): Boolean
}
