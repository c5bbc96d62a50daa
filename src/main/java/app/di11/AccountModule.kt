/*
 * Builds the checkout API provider from a Retrofit factory and the configured checkout host, and
 * exposes the checkout service taken from that provider; both functions are static for Java
 * callers.
 */
package app.di11

import app.checkout.api.CheckoutApiProvider
import app.checkout.api.RetrofitApiProvider
import app.di.solvaria.build
import solvaria.api.CheckoutApiService
import network.RetrofitFactory
import baseurl.BaseUrlConfig
import retrofit2.Retrofit

object AccountModule {
    @JvmStatic
    fun provideAccountRepository(api: CheckoutApiProvider): CheckoutApiService = api.checkoutApi

    @JvmStatic
    fun provideAccountApi(retrofit: RetrofitFactory, baseUrlConfig: BaseUrlConfig): CheckoutApiProvider = CheckoutApiProvider.build(object : RetrofitApiProvider {
        // This is a custom getter, so createRetrofit is called again on every read of retrofitApi,
        // with the checkout host value current at that moment.
        override val retrofitApi: Retrofit
            get() = retrofit.createRetrofit(baseUrl = baseUrlConfig.checkoutApiHost)
    })
}
