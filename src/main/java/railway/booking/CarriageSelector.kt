/*
 * Looks up bedding products for one carriage of one segment within a fixed product collection.
 * Each query first narrows the collection to bedding products matching that carriage and segment,
 * then picks a by-demand or per-passenger variant from the subset.
 */
package railway.booking

import app.carriage.CarriageId
import bedding.product.BeddingByDemandProduct
import bedding.product.BeddingByPassengerProduct
import bedding.product.BeddingProduct
import bedding.product.Product2
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

class CarriageSelector(
    private val products: Collection<Product2>
) {
    fun findProducts(segmentId: SegmentId, carriageId: CarriageId): Collection<BeddingProduct> {
        return products.filterIsInstance<BeddingProduct>().filter {
            // All four fields must match, so a product with the same car number but another
            // service class is excluded.
            it.segmentIndex == segmentId.segmentIndex && it.recordIndex == segmentId.recordIndex
                    && it.carNumber == carriageId.number && it.serviceClass == carriageId.serviceClass
        }
    }

    fun findFirstRelated(segmentId: SegmentId, carriageId: CarriageId): BeddingByDemandProduct? {
        val byCarriage = findProducts(segmentId, carriageId)

        // Returns the first by-demand product in collection order, or null when none match.
        return byCarriage.filterIsInstance<BeddingByDemandProduct>().firstOrNull()
    }

    fun findPassengerProduct(segmentId: SegmentId, carriageId: CarriageId, passengerIndex: PassengerIndex): BeddingByPassengerProduct? {
        val byCarriage = findProducts(segmentId, carriageId)

        // Returns the first per-passenger product with an equal passenger index, or null when none
        // has it.
        return byCarriage.filterIsInstance<BeddingByPassengerProduct>().find {
            it.passengerIndex == passengerIndex
        }
    }

    fun hasProducts(segmentId: SegmentId, carriageId: CarriageId): Boolean {
        return findProducts(segmentId, carriageId).isNotEmpty()
    }
}
