/*
 * Factory functions that build the ObriVanApi Retrofit service for a base URL and wrap it in a
 * LocaleSettingsUpdater. The second function takes the first one's result.
 */
package obrivan

import app.locale3.LocaleSettingsUpdater
import baseurl.BaseUrl
import localeapi.ObriVanApi
import network.RetrofitFactory

object ObriVanModule {

    @JvmStatic
    fun createObriVanApi(retrofit: RetrofitFactory, baseUrl: BaseUrl): ObriVanApi {
        return retrofit.createRetrofit(baseUrl).create(ObriVanApi::class.java)
    }

    @JvmStatic
    fun createObriVanRepository(obriVanApi: ObriVanApi): LocaleSettingsUpdater {
        return LocaleSettingsUpdater(obriVanApi)
    }
}
