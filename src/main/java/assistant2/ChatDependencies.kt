package assistant2

import android.app.Application
import okhttp3.OkHttpClient
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import settings.CodeProvider
import settings.ConfigProvider

/**
 * External inputs for the chat graph; httpContext and networkParamsProvider feed
 * HttpClientFactory.
 */
interface ChatDependencies {

    fun httpContext(): OkHttpClient
    fun application(): Application
    fun assistantGeoService(): CodeProvider
    fun urlConfigProvider(): UrlConfigProvider
    fun assistantConfiguration(): ConfigProvider
    fun localizationParamProvider(): LocalizationParamProvider
    fun networkParamsProvider(): NetworkParamsProvider
}
