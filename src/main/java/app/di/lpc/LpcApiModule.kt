/*
 * Builds an LpcApi by creating a Retrofit instance for the provided base URL and asking it for the
 * interface.
 */
package app.di.lpc

import hosts.BaseUrlProvider
import lpc.LpcApi
import network.RetrofitFactory

internal object LpcApiModule {
    @JvmStatic
    fun provideLpcApi(
        retrofit: RetrofitFactory,
        lpcUrlProvider: BaseUrlProvider
    ): LpcApi {
        return retrofit.build(lpcUrlProvider.provideBaseUrl()).create(
            LpcApi::class.java
        )
    }
}
