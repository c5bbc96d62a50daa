/*
 * Supplies a static factory that builds the order API service from a Retrofit factory and a base
 * URL provider.
 */
package api

import network.RetrofitFactory
import components.OrderChangesComponent as OrderApiService
import hosts.BaseUrlProvider

interface ApiModule {

    companion object {

        @JvmStatic
        fun provideService(
            retrofit: RetrofitFactory,
            urlProvider: BaseUrlProvider
        ): OrderApiService {
            return OrderApiService(retrofit, urlProvider)
        }
    }
}
