/*
 * Fare kinds, base or extra, each carrying a total price.
 */
package pricing

import ru.zenvinex.core.main.model.Price

sealed class Fare {
    abstract val totalPrice: Price

    class BaseFare(override val totalPrice: Price): Fare()
    class ExtraFare(override val totalPrice: Price): Fare()
}
