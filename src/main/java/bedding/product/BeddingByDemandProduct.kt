/*
 * A bedding product priced per record, segment, carriage and service class. Unlike
 * BeddingByPassengerProduct, it carries no passenger index.
 */
package bedding.product

import app.carriage.CarriageNumber as CarNumber
import app.carriage.ServiceClass
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

data class BeddingByDemandProduct(
    override val recordIndex: RecordIndex,
    override val segmentIndex: SegmentIndex,
    override val carNumber: CarNumber,
    override val serviceClass: ServiceClass,
    override val price: Price,
) : BeddingProduct
