package app.booking.viewstate

import cyrovia.AnyAncillary
import cyrovia.BeddingOffer
import bedding.product.BeddingByDemandProduct
import bedding.product.BeddingByPassengerProduct
import bedding.product.BeddingProduct
import bedding.product.Product2
import railway.CarNumber
import railway.ClassCode

/**
 * Only BeddingOffer cyrovia get a key and the rest are dropped. If two offers map to equal
 * keys, associate keeps the later one.
 */
class ProductKeyMapper : (Collection<AnyAncillary>) -> Map<Product2, AnyAncillary> {


    private fun createItemModel(anc: BeddingOffer): BeddingProduct {
        return when(anc) {
            is BeddingOffer.PassengerBedding -> {
                // PassengerBedding maps to BeddingByDemandProduct and IndexedBedding maps to
                // BeddingByPassengerProduct. Only the second one carries passengerIndex.
                BeddingByDemandProduct(
                    demandCode = anc.recordIndex,
                    segmentIndex = anc.segmentIndex,
                    carNumber = CarNumber(anc.carNumber),
                    classCode = ClassCode(anc.serviceClass),
                    price = anc.price
                )
            }
            is BeddingOffer.IndexedBedding -> {
                BeddingByPassengerProduct(
                    demandCode = anc.recordIndex,
                    segmentIndex = anc.segmentIndex,
                    carNumber = CarNumber(anc.carNumber),
                    classCode = ClassCode(anc.serviceClass),
                    price = anc.price,
                    passengerIndex = anc.passengerIndex
                )
            }
        }
    }

    private fun toPair(anc: AnyAncillary): Pair<Product2, AnyAncillary>? {
        return when(anc) {
            is BeddingOffer -> {
                createItemModel(anc) to anc
            }
            else -> null
        }
    }

    override operator fun invoke(products: Collection<AnyAncillary>): Map<Product2, AnyAncillary> {
        return products
            .mapNotNull { anc -> toPair(anc) }
            .associate { it }
    }
}
