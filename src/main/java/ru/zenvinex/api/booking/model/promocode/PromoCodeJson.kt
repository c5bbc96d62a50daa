/*
 * Promo code carrying an absolute price and an optional minimum order amount.
 */
package ru.zenvinex.api.booking.model.promocode

import java.io.Serializable

data class PromoCodeJson(
    val code: String,
    val absolute: PromoCodePriceJson,
    val minOrderAmount: Long? = 0
): Serializable
