/*
 * Turns a list of offers into a map from a bedding product model to the offer it was built from,
 * so a chosen model can be traced back to its offer.
 */
package app.booking.viewstate

import cyrovia.ProductOffer as AnyAncillary
import cyrovia.BeddingOffer
import bedding.product.BeddingByDemandProduct
import bedding.product.BeddingByPassengerProduct
import bedding.product.BeddingProduct
import bedding.product.Product2
import app.carriage.CarriageNumber as CarNumber
import app.carriage.ServiceClass as ClassCode
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

/**
 * Only BeddingOffer cyrovia get a key and the rest are dropped. If two offers map to equal
 * keys, associate keeps the later one.
 */
class ProductKeyMapper : (Collection<AnyAncillary>) -> Map<Product2, AnyAncillary> {


    /**
     * PassengerBedding becomes BeddingByDemandProduct with no passenger index, and IndexedBedding
     * becomes BeddingByPassengerProduct carrying passengerIndex. In both cases record, segment,
     * car number, service class and price are copied into the wrapper types.
     */
    private fun createItemModel(anc: BeddingOffer): BeddingProduct {
        return when(anc) {
            is BeddingOffer.PassengerBedding -> {
                BeddingByDemandProduct(
                    recordIndex = RecordIndex(anc.recordIndex),
                    segmentIndex = SegmentIndex(anc.segmentIndex),
                    carNumber = CarNumber(anc.carNumber.value),
                    serviceClass = ClassCode(anc.serviceClass.value),
                    price = anc.price
                )
            }
            is BeddingOffer.IndexedBedding -> {
                BeddingByPassengerProduct(
                    recordIndex = RecordIndex(anc.recordIndex),
                    segmentIndex = SegmentIndex(anc.segmentIndex),
                    carNumber = CarNumber(anc.carNumber.value),
                    serviceClass = ClassCode(anc.serviceClass.value),
                    price = anc.price,
                    passengerIndex = PassengerIndex(anc.passengerIndex)
                )
            }
        }
    }

    /**
     * The null result is what mapNotNull in invoke filters out.
     */
    private fun toPair(anc: AnyAncillary): Pair<Product2, AnyAncillary>? {
        return when(anc) {
            is BeddingOffer -> {
                createItemModel(anc) to anc
            }
            else -> null
        }
    }

    /**
     * Collisions are decided by equality of the built models. An empty input, or one without any
     * bedding offer, gives an empty map.
     */
    override operator fun invoke(products: Collection<AnyAncillary>): Map<Product2, AnyAncillary> {
        return products
            .mapNotNull { anc -> toPair(anc) }
            .associate { it }
    }
}
