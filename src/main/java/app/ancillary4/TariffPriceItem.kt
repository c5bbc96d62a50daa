/*
 * Priced item with a count, labelled by a free-form tariff type string.
 */
package app.ancillary4

import ru.zenvinex.core.main.model.Price

class TariffPriceItem(
    override val price: Price,
    override val itemsCount: Int,
    val tariffType: String
) : PricedItem
