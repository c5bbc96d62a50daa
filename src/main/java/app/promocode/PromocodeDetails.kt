/*
 * Plain holder of a promo code text and two prices; not a data class, so equality is by reference.
 */
package app.promocode

import ru.zenvinex.core.main.model.Price

class PromocodeDetails(
    val promoCodeText: String,
    val discountPrice: Price,
    val minOrderAmount: Price
)
