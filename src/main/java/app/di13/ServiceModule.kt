/*
 * Supplies the rate-app API client by building Retrofit from a provided base URL, plus app
 * settings and a review requester obtained from ReviewProviders.
 */
package app.di13

import android.app.Application
import network.RetrofitFactory
import hosts.BaseUrlProvider
import rateapp.RateAppApi
import review.AppSettings
import review.ReviewProviders
import review.ReviewRequester

internal interface ServiceModule {

    companion object Providers {

        @JvmStatic
        fun provideApiService(
            retrofit: RetrofitFactory,
            urlProvider: BaseUrlProvider,
        ): RateAppApi {
            // The URL is read on every call, so each API instance uses the provider's value at
            // that moment.
            val baseUrl = urlProvider.provideBaseUrl()
            return retrofit.createRetrofit(baseUrl).create(RateAppApi::class.java)
        }

        @JvmStatic
        fun provideAppSettings(application: Application): AppSettings {
            return ReviewProviders.provideAppSettings(application)
        }

        @JvmStatic
        fun provideLocalStore(): ReviewRequester {
            return ReviewProviders.provideReviewRequester()
        }
    }
}
