/*
 * Creates the SegmentPriceSource service from the Retrofit factory, using the railwayMap base URL
 * taken from the current base URL configuration.
 */
package app.di12

import app.booking.sources.SegmentPriceSource
import baseurl.BaseUrlConfigProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import network.RetrofitFactory
import network.retrofit.createService

@Module
object NetworkModule {
    @Provides
    @Singleton
    @JvmStatic
    fun createAuthApi(
        retrofit: RetrofitFactory,
        urlConfigProvider: BaseUrlConfigProvider
    ): SegmentPriceSource =
        createService(retrofit, urlConfigProvider.baseUrlConfig.railwayMap())
}
