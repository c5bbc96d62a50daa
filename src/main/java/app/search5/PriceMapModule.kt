/*
 * Dagger module whose companion provides a PriceMapApi built by PriceMapApi.create from the
 * injected base URL and Retrofit factory.
 */
package app.search5

import baseurl.BaseUrl
import network.RetrofitFactory
import dagger.Provides
import pricemap2.PriceMapApi

internal interface PriceMapModule {

    companion object {

        @JvmStatic
        @Provides
        fun createPriceMapRepository(
            baseUrl: BaseUrl,
            retrofit: RetrofitFactory
        ): PriceMapApi {
            return PriceMapApi.create(baseUrl, retrofit)
        }
    }
}
