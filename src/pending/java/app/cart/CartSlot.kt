package app.cart

import cyrovia.BaggageOffer
import cyrovia.BeddingOffer
import cyrovia.GuaranteeOffer
import cyrovia.InsuranceOffer
import cyrovia.MealDishOffer
import cyrovia.ZenreTroOffer
import cyrovia.ProductOffer
import cyrovia.RefundOffer
import cyrovia.RegistrationOffer
import cyrovia.SeatSelection
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * Identity key for a product in the cart. Only fromProduct builds it, so each offer type decides
 * which fields count; fields it leaves null make offers that differ only there share one slot.
 */
class CartSlot private constructor(
    val cls: Class<out ProductOffer>,
    private val passengerIndex: PassengerIndex? = null,
    private val passengerIndices: Set<PassengerIndex>? = null,
    val segmentIndex: SegmentIndex? = null,
    val recordIndex: RecordIndex? = null,
    private val tripIndex: TripIndex? = null,
    private val id: ProductOffer.Id? = null,
) {
    /**
     * Equality covers every field, with cls compared as the exact runtime class, so subclasses
     * never match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CartSlot

        if (cls != other.cls) return false
        if (passengerIndex != other.passengerIndex) return false
        // Set equality ignores order, so the same passengers in any order give the same slot.
        if (passengerIndices != other.passengerIndices) return false
        if (segmentIndex != other.segmentIndex) return false
        if (recordIndex != other.recordIndex) return false
        if (tripIndex != other.tripIndex) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cls.hashCode()
        // A null field adds 0, which keeps hashCode in line with equals.
        result = 31 * result + (passengerIndex?.hashCode() ?: 0)
        result = 31 * result + (passengerIndices?.hashCode() ?: 0)
        result = 31 * result + (segmentIndex?.hashCode() ?: 0)
        result = 31 * result + (recordIndex?.hashCode() ?: 0)
        result = 31 * result + (tripIndex?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /** The offer class this slot is for. */
    val productClass: Class<out ProductOffer> get() = cls

    override fun toString(): String =
        "CartSlot(cls=$cls, passengerIndex=$passengerIndex, passengerIndices=$passengerIndices, " +
            "segmentIndex=$segmentIndex, recordIndex=$recordIndex, tripIndex=$tripIndex, id=$id)"

    companion object {
        /**
         * With no else branch, a new ProductOffer subtype needs its own branch here before this
         * compiles.
         */
        fun fromProduct(
            product: ProductOffer,
        ): CartSlot = when (product) {
            is SeatSelection -> CartSlot(
                cls = product::class.java,
                passengerIndex = PassengerIndex(product.passengerIndex),
                segmentIndex = SegmentIndex(product.segmentIndex),
                recordIndex = RecordIndex(product.recordIndex),
            )

            is BaggageOffer -> CartSlot(
                cls = product::class.java,
                passengerIndex = product.passengerIndex,
                recordIndex = RecordIndex(product.recordIndex),
                tripIndex = product.tripIndex,
            )

            is GuaranteeOffer -> CartSlot(cls = product::class.java)
            is RegistrationOffer.PlainRegistrationOffer -> CartSlot(cls = product::class.java)
            is RegistrationOffer.RegistrationSeatPreference -> CartSlot(cls = product::class.java)
            is ZenreTroOffer -> CartSlot(cls = product::class.java)
            is RefundOffer -> CartSlot(cls = product::class.java)

            is BeddingOffer.PassengerBedding -> CartSlot(
                cls = product::class.java,
                passengerIndices = product.passengerIndices,
                segmentIndex = SegmentIndex(product.segmentIndex),
                recordIndex = RecordIndex(product.recordIndex),
            )

            is BeddingOffer.IndexedBedding -> CartSlot(
                cls = product::class.java,
                passengerIndex = PassengerIndex(product.passengerIndex),
                segmentIndex = SegmentIndex(product.segmentIndex),
                recordIndex = RecordIndex(product.recordIndex),
            )

            is MealDishOffer -> CartSlot(
                cls = product::class.java,
                id = product.id,
                passengerIndex = product.passengerIndex,
                segmentIndex = SegmentIndex(product.segmentIndex),
                recordIndex = RecordIndex(product.recordIndex),
            )

            is InsuranceOffer -> CartSlot(
                cls = product::class.java,
                passengerIndex = PassengerIndex(product.passengerIndex),
            )
        }
    }
}
