/*
 * Holds the promo code check request: the token, the code itself, and a version that defaults to
 * 2.0.
 */
package ru.zenvinex.booking.data.network.api

class VerifyPromoCodeRequestJson(
    val token: String,
    val promoCode: String,
    val v: String = "2.0"
)
