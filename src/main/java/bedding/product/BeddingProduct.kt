/*
 * A sealed bedding type, so implementations must sit in this module and package. Callers can match
 * exhaustively on variants such as BeddingByDemandProduct and BeddingByPassengerProduct.
 */
package bedding.product

import app.carriage.CarriageNumber as CarNumber
import app.carriage.ServiceClass
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

sealed interface BeddingProduct : Product2 {
    val recordIndex: RecordIndex
    val segmentIndex: SegmentIndex

    val carNumber: CarNumber
    val serviceClass: ServiceClass
    val price: Price
}
