/*
 * Builds the Retrofit proxies for the booking APIs. Both point at the same main base URL, but each
 * gets its own Gson configuration, so the two interfaces parse responses differently.
 */
package ru.zenvinex.booking.data.network.api

import serialization.GsonConfig
import com.google.gson.GsonBuilder
import baseurl.BaseUrlConfigProvider
import network.RetrofitFactory

class ApiServices(
    retrofitFactory: RetrofitFactory,
    baseUrlConfigProvider: BaseUrlConfigProvider
) {
    /**
     * BookingApi responses are parsed with the Gson set up by configureGsonVariant, not the plain
     * configureGson used for the other proxy.
     */
    val bookingApi: BookingApi = retrofitFactory
        .createRetrofit(baseUrlConfigProvider.baseUrlConfig.main, configGson = { with(GsonConfig) { configureGsonVariant() } })
        .create(BookingApi::class.java)

    /**
     * Despite the name accountApi, this proxy implements BookingGetApi and uses the default
     * configureGson setup.
     */
    val accountApi: BookingGetApi = retrofitFactory
        .createRetrofit(baseUrlConfigProvider.baseUrlConfig.main, configGson = { with(GsonConfig) { configureGson() } })
        .create(BookingGetApi::class.java)
}
