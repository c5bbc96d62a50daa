/*
 * Describes what the refund offer can show: loading, unavailable, a price from the cart, or a
 * catalogue price with a booster flag.
 */
package refund2

import ru.zenvinex.core.main.model.Price

internal sealed interface RefundViewState {

    data object Loading : RefundViewState

    class ReadyWithBooster(
        val price: Price,
        val isBoosterEnabled: Boolean,
    ) : RefundViewState

    class Ready(
        val price: Price,
    ) : RefundViewState

    data object Unavailable : RefundViewState
}
