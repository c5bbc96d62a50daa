package ru.zenvinex.booking.data.network.api

/**
 * The language, country (mcc) and currency the booking is made in, and the site it is made on.
 */
class RequestOptionsJson(
    val language: String,
    val mcc: String,
    val currency: String,
    val endpoint: String,
)
