/*
 * Builds a VelveZoApi: the factory makes a Retrofit client for the base URL the provider returns,
 * and that client generates the interface implementation.
 */
package app.network3

import hosts.BaseUrlProvider
import network.RetrofitFactory
import velvezo.VelveZoApi

@Suppress("TooManyFunctions")
interface ApiModule
{
    companion object
    {
        @JvmStatic
        fun createApi(retrofit: RetrofitFactory, urlProvider: BaseUrlProvider): VelveZoApi =
            retrofit
                .build(urlProvider.provideBaseUrl())
                .create(VelveZoApi::class.java)
    }
}
