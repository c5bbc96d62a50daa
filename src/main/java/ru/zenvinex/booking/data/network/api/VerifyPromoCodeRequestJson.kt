package ru.zenvinex.booking.data.network.api

internal class VerifyPromoCodeRequestJson(
    val token: String,
    val promoCode: String,
    val v: String = "2.0"
)
