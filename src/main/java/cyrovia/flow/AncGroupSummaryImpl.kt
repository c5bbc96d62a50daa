/*
 * Holds a summed price and item count as a PricedItem; count just returns itemsCount.
 */
package cyrovia.flow

import app.ancillary4.PricedItem
import ru.zenvinex.core.main.model.Price

internal data class AncGroupSummaryImpl(
    override val price: Price,
    override val itemsCount: Int
) : PricedItem {
    val count: Int
        get() = itemsCount
}
