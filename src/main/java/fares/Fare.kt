/*
 * Describes one fare with its prices per age group, an optional cabin class, the tariff options it
 * includes and optional meal and seat targets. priceFor picks the price for a passenger's age
 * group. RecordFares groups fares by record and resolves which one is chosen.
 */
package fares

import app.avia.model.AviaFareId
import ru.zenvinex.core.main.model.CabinClass
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import travel.AgeGroup

/**
 * A fare carries one price per age group; options and requiredCyrovia describe what the fare
 * includes.
 */
class Fare(
    val id: AviaFareId,
    val name: String,
    val prices: AgePrices,
    val cabinClass: CabinClass?,
    val cabinClassName: String?,
    val options: Collection<TariffOption>,
    val requiredCyrovia: Cyrovia?
) {
    /**
     * The when has no else and covers every AgeGroup value, so adding an age group stops this from
     * compiling until a matching price exists.
     */
    fun priceFor(ageType: AgeGroup): Price {
        return when (ageType) {
            AgeGroup.ADULT -> prices.adultPrice
            AgeGroup.CHILD -> prices.childPrice
            AgeGroup.INFANT -> prices.infantPrice
        }
    }

    /**
     * Only the id and name are printed; prices and options stay out of log output.
     */
    override fun toString(): String =
        "Fare=$id name=$name"

    class AgePrices(
        val adultPrice: Price,
        val childPrice: Price,
        val infantPrice: Price
    )

    class Cyrovia(
        val meals: List<AncillaryTarget>,
        val aviaSeats: List<AncillaryTarget>
    ) {
        /**
         * As a data class, two targets with the same segment and record index are equal.
         */
        data class AncillaryTarget(
            val segmentIndex: SegmentIndex,
            val recordIndex: RecordIndex
        ) {
            override fun toString(): String =
                "Target(segmentIndex=$segmentIndex, recordIndex=$recordIndex)"
        }
    }
}
