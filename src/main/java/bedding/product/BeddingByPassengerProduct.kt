/*
 * A bedding product that adds a passengerIndex to the shared BeddingProduct fields, so each priced
 * item belongs to one passenger on a record segment.
 */
package bedding.product

import app.carriage.CarriageNumber as CarNumber
import app.carriage.ServiceClass
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

data class BeddingByPassengerProduct(
    override val recordIndex: RecordIndex,
    override val segmentIndex: SegmentIndex,
    override val carNumber: CarNumber,
    override val serviceClass: ServiceClass,
    override val price: Price,
    val passengerIndex: PassengerIndex,
) : BeddingProduct
