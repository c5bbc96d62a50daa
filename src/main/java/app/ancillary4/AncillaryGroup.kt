/*
 * Priced item that also answers price lookups per record, segment and passenger through its list
 * of rules.
 */
package app.ancillary4

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

class AncillaryGroup(
    override val price: Price,
    override val itemsCount: Int,
    private val ancs: List<AncillaryRule>
) : PricedItem {

    /**
     * The first matching rule in list order wins; null when no rule matches.
     */
    fun findPrice(recordIndex: RecordIndex, segmentIndex: SegmentIndex, passengerIndex: PassengerIndex): Price? {
        return ancs.find { it.matches(recordIndex, segmentIndex, passengerIndex) }?.price
    }

    /**
     * Uses the same matching as findPrice, without reading the price.
     */
    fun hasMatch(recordIndex: RecordIndex, segmentIndex: SegmentIndex, passengerIndex: PassengerIndex): Boolean {
        return ancs.any { it.matches(recordIndex, segmentIndex, passengerIndex) }
    }
}
