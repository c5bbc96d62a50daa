/*
 * Holds bags with their price and an optional product token, plus private mutable departure and
 * arrival codes.
 */
package app.ancillary4

import app.ancillary3.Bag
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.ProductToken

data class AncBaggage(
    val bags: List<Bag>,
    val price: Price,
    val productToken: ProductToken?,
    private var departureCode: String? = null,
    private var arrivalCode: String? = null,
)
