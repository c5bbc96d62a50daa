/*
 * Models one meal dish offered for a passenger on a segment of a record, filed under
 * ProductGroup.MEAL. Its identity is a MealDishId from the token and the passenger index, so one
 * token used for two passengers gives two distinct ids. The title is kept in both Russian and
 * English, and the name property chooses between them from the default locale on each read, so a
 * locale change shows on the next read.
 */
package cyrovia

import app.model.TransportMode
import java.io.Serializable
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex

/**
 * Блюдо еды на борту.
 */
class MealDishOffer(
    token: String,
    price: Price,
    subgroup: String,

    val fareVariantId: String,
    val tripIndex: TripIndex?,
    val recordIndex: Int,
    val segmentIndex: Int,
    val passengerIndex: PassengerIndex,
    private val title: LocalizedTitle,
    val infoText: String,
    val isMultiselect: Boolean,
    private val vehicleTypes: List<TransportMode>
): AncillaryOrder(MealDishId(token, passengerIndex), token, price, ProductGroup.MEAL, subgroup), Serializable {

    /**
     * The order summary's form: record and segment as RecordIndex and SegmentIndex; the trip may be
     * absent.
     */
    constructor(
        token: String,
        price: Price,
        subgroup: String,
        fareVariantId: String,
        tripIndex: TripIndex?,
        recordIndex: RecordIndex,
        segmentIndex: SegmentIndex,
        passengerIndex: PassengerIndex,
        title: LocalizedTitle,
        infoText: String,
        isMultiselect: Boolean,
        vehicleTypes: List<TransportMode>,
    ) : this(
        token, price, subgroup, fareVariantId, tripIndex, recordIndex.value, segmentIndex.value, passengerIndex,
        title, infoText, isMultiselect, vehicleTypes,
    )

    /**
     * The dish's title in the device's language: the Russian one under a Russian locale, else the
     * English one.
     */
    val name: String
        get() = if (java.util.Locale.getDefault().language == "ru") title.ru else title.en

    /**
     * Holds both language variants; it is serializable because it is a field of the serializable
     * offer and must be written along with it.
     */
    class LocalizedTitle(
        val ru: String,
        val en: String
    ) : Serializable

    /**
     * Uses the same scheme as the baggage id: the base Id from the token, plus the passenger
     * index.
     */
    private class MealDishId(
        token: String,
        val passengerIndex: PassengerIndex
    ) : Id(token) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Null and other classes are never equal, so a MealDishId and a BaggageId with the
            // same token and passenger stay distinct.
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as MealDishId

            return passengerIndex == other.passengerIndex
        }

        /**
         * For example, a base hash of 7 and a passenger hash of 2 give 7 * 31 + 2 = 219.
         */
        override fun hashCode(): Int = super.hashCode() * 31 + passengerIndex.hashCode()

        override fun toString(): String = "MealDishId(passengerIndex=$passengerIndex, super=${super.toString()})"
    }
}
