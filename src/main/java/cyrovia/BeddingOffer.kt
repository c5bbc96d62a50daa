/*
 * Models bedding offers as a sealed hierarchy whose two concrete kinds differ only in how
 * passengers are referenced: a set of passenger indices or one integer index. Both forward their
 * shared fields to this base, which fixes the group to RZD_BEDDING and derives the id from the
 * token.
 */
package cyrovia

import app.model.TransportMode
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price

/**
 * Identity comes from createId(token), so two bedding offers of the same concrete class and token
 * are equal even when their price, car or class differ.
 */
sealed class BeddingOffer(
  token: String,
  price: Price,
  subgroup: ProductSubgroup,
  val recordIndex: Int,
  val segmentIndex: Int,
  val carNumber: CarNumber,
  val serviceClass: BeddingServiceClass,
) : ProductOffer(
  id = createId(token),
  token = token,
  price = price,
  group = ProductGroup.RZD_BEDDING,
  subgroup = subgroup,
) {

  /**
   * Wraps the car number as an unboxed string without any validation.
   */
  @JvmInline
  value class CarNumber(val value: String)

  /**
   * Targets every passenger listed in passengerIndices with one offer.
   */
  class PassengerBedding(
    token: String,
    price: Price,
    subgroup: ProductSubgroup,
    recordIndex: Int,
    segmentIndex: Int,
    val passengerIndices: Set<PassengerIndex>,
    carNumber: CarNumber,
    serviceClass: BeddingServiceClass,
    private val vehicleTypes: List<TransportMode>,
  ) : BeddingOffer(
    token = token,
    price = price,
    subgroup = subgroup,
    recordIndex = recordIndex,
    segmentIndex = segmentIndex,
    carNumber = carNumber,
    serviceClass = serviceClass,
  )

  /**
   * Targets a single passenger referenced by a plain integer index.
   */
  class IndexedBedding(
    token: String,
    price: Price,
    subgroup: ProductSubgroup,
    recordIndex: Int,
    segmentIndex: Int,
    val passengerIndex: Int,
    carNumber: CarNumber,
    serviceClass: BeddingServiceClass,
    private val vehicleTypes: List<TransportMode>,
  ) : BeddingOffer(
    token = token,
    price = price,
    subgroup = subgroup,
    recordIndex = recordIndex,
    segmentIndex = segmentIndex,
    carNumber = carNumber,
    serviceClass = serviceClass,
  )

  @JvmInline
  value class BeddingServiceClass(val value: String)
}
