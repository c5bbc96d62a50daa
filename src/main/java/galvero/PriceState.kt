/*
 * Models a price lookup: nothing available, loading, a known price, or a price together with
 * airlines; only the last two yield a price from toPrice.
 */
package galvero

import ru.zenvinex.core.main.model.Price

sealed interface PriceState {

    data object Unavailable : PriceState

    data object Loading : PriceState

    class PriceKnown(val price: Price) : PriceState

    class PriceAvailable(
        val price: Price,
        val airlines: Collection<String>,
    ) : PriceState

    /** The price the state shows, when it knows one. */
    fun toPrice(): Price? = when (this) {
        is PriceKnown -> price
        is PriceAvailable -> price
        Unavailable, Loading -> null
    }
}
