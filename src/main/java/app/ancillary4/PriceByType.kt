/*
 * Priced item with a count, tagged with a publicly readable baggage type.
 */
package app.ancillary4

import ancillary2.BaggageTypeAncillary
import ru.zenvinex.core.main.model.Price

class PriceByType(
    override val price: Price,
    override val itemsCount: Int,
    val type: BaggageTypeAncillary.BaggageType
) : PricedItem
