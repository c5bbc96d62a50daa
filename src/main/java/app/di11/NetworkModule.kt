/*
 * Creates the seat-map API through a Retrofit factory with a custom Gson setup, and wraps that API
 * in a caching offers repository that is returned as BookingApi.
 */
package app.di11

import hosts.BaseUrlProvider
import app.booking2.BookingApi
import app.cart2.CachingOffersRepository
import network.RetrofitFactory
import app.seatmap.seatItemAdapterFactory
import seatmap.api.SeatMapApi

interface NetworkModule {
    companion object {
        fun createRepository(api: SeatMapApi): BookingApi = CachingOffersRepository(api)

        fun provideApi(retrofit: RetrofitFactory, baseUrlProvider: BaseUrlProvider): SeatMapApi =
            retrofit.createRetrofit(baseUrl = baseUrlProvider.provideBaseUrl(), configGson = {
                registerTypeAdapterFactory(seatItemAdapterFactory)
            }).create(SeatMapApi::class.java)
    }
}
