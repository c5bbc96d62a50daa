/*
 * Models an additional-baggage offer for one passenger, passing its token, price and subgroup to
 * AncillaryOrder under ProductGroup.ADDITIONAL_BAGGAGE and keeping the trip, record, fare record
 * and bags. Its identity is a BaggageId built from the token and the passenger index, so equality
 * of ids depends on both.
 */
package cyrovia

import app.model.TransportMode
import java.io.Serializable
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.TripIndex

class BaggageOffer(
    token: String,
    price: Price,
    subgroup: String,

    val tripIndex: TripIndex?,
    val recordIndex: Int,
    val passengerIndex: PassengerIndex,
    val fareRecordId: String,
    val bags: Collection<Bag>,
    val isMarkedPrepicked: Boolean,
    private val vehicleTypes: List<TransportMode>
): AncillaryOrder(BaggageId(token, passengerIndex), token, price, ProductGroup.ADDITIONAL_BAGGAGE, subgroup), Serializable {

    /**
     * The order summary's form: the record as a RecordIndex; the trip may be absent.
     */
    constructor(
        token: String,
        price: Price,
        subgroup: String,
        tripIndex: TripIndex?,
        recordIndex: RecordIndex,
        passengerIndex: PassengerIndex,
        fareRecordId: String,
        bags: Collection<Bag>,
        isMarkedPrepicked: Boolean,
        vehicleTypes: List<TransportMode>,
    ) : this(token, price, subgroup, tripIndex, recordIndex.value, passengerIndex, fareRecordId, bags, isMarkedPrepicked, vehicleTypes)

    /**
     * One bag of the offer: weight is always given, while height, length, width and the
     * dimension-sum limit may each be null.
     */
    data class Bag(
        val height: Int?,
        val kind: BagKind,
        val length: Int?,
        val dimensionSumLimit: Int?,
        val weight: Int,
        val width: Int?
    ): Serializable {
        enum class BagKind {
            CARRY_ON,
            LUGGAGE
        }
    }

    /**
     * Adds the passenger index to the comparison of the base Id built from the token, so offers
     * sharing a token but made for different passengers get unequal ids.
     */
    private class BaggageId(
            token: String,
            val passengerIndex: PassengerIndex
    ) : Id(token) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null or an object of any other class is never equal, even another Id subclass with
            // the same token.
            if (javaClass != other?.javaClass) return false
            // The base Id's equality is checked first, and the passenger index decides only when
            // it holds.
            if (!super.equals(other)) return false

            other as BaggageId

            return passengerIndex == other.passengerIndex
        }

        /**
         * Mixes the base hash with the passenger's, so ids that pass equals, whose base parts then
         * match, also hash alike.
         */
        override fun hashCode(): Int = super.hashCode() * 31 + passengerIndex.hashCode()

        override fun toString(): String = "BaggageId(passengerIndex=$passengerIndex, super=${super.toString()})"
    }
}
