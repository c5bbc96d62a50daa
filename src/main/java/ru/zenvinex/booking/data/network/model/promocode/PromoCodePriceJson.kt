/*
 * Promo code price: a Float amount plus a CurrencyCode, keyed by property name.
 */
package ru.zenvinex.booking.data.network.model.promocode

import app.locale.codes.CurrencyCode

data class PromoCodePriceJson(
    val amount: Float,
    val currency: CurrencyCode
)
