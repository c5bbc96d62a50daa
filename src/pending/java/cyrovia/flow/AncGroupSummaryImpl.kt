package cyrovia.flow

import app.ancillary4.PricedItem
import ru.zenvinex.core.main.model.Price

/**
 * Running total for sumPrices: the summed price and the number of items added.
 */
internal data class AncGroupSummaryImpl(
    override val price: Price,
    private val itemsCount: Int
) : PricedItem {
    override val count: Int
        get() = itemsCount
}
