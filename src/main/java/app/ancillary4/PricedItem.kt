/*
 * Common contract for offers: a price and how many items it covers.
 */
package app.ancillary4

import ru.zenvinex.core.main.model.Price

interface PricedItem {

    val price: Price

    val itemsCount: Int
}
