/*
 * Amount paired with a currency; its constructor is private.
 */
package ru.zenvinex.api.booking.model.promocode

import app.locale.codes.CurrencyCode
import java.io.Serializable

data class PromoCodePriceJson private constructor(val amount: Float, val currency: CurrencyCode) : Serializable
