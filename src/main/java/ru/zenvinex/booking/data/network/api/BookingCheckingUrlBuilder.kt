/*
 * Builds a booking-checking link by appending booking/checking/ and the token to the main base URL
 * string. There is no separator in between, so the base URL needs its trailing slash.
 */
package ru.zenvinex.booking.data.network.api

import baseurl.BaseUrlConfigProvider

class BookingCheckingUrlBuilder(
    private val baseUrlConfigProvider: BaseUrlConfigProvider
) {
    fun getCheckingUrl(
        token: String
    ): String {
        return "${baseUrlConfigProvider.baseUrlConfig.main.url}booking/checking/$token"
    }
}
