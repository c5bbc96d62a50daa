/*
 * Priced item with a count, tagged with an online-registration seat position held privately.
 */
package app.ancillary4

import ancillary2.OnlineRegistrationAncillary
import ru.zenvinex.core.main.model.Price

class PriceByPosition(
    override val price: Price,
    override val itemsCount: Int,
    private val position: OnlineRegistrationAncillary.SeatPosition
) : PricedItem
