package ru.zenvinex.booking.data.network.api

import adapters.registerAccountAdapters
import adapters.registerBookingAdapters
import com.google.gson.GsonBuilder
import baseurl.BaseUrlConfigProvider
import network.RetrofitFactory

/**
 * Both services use the same base URL but separate Retrofit instances, so each Gson gets only its
 * own adapters.
 */
class ApiServices(
    retrofitFactory: RetrofitFactory,
    baseUrlConfigProvider: BaseUrlConfigProvider
) {
    val bookingApi: BookingApi = retrofitFactory
        .buildRetrofit(baseUrlConfigProvider.config.baseUrl, configureGson = GsonBuilder::registerBookingAdapters)
        .create(BookingApi::class.java)

    val accountApi: BookingGetApi = retrofitFactory
        .buildRetrofit(baseUrlConfigProvider.config.baseUrl, configureGson = GsonBuilder::registerAccountAdapters)
        .create(BookingGetApi::class.java)
}
