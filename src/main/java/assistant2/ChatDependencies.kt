/*
 * Gathers the platform inputs the chat graph is built from: the OkHttpClient, the Application,
 * code and config providers, the URL config, and localization and network parameters.
 */
package assistant2

import android.app.Application
import okhttp3.OkHttpClient
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import settings.CodeProvider
import settings.ConfigProvider

interface ChatDependencies {

    fun httpContext(): OkHttpClient
    val application: Application
    val assistantGeoService: CodeProvider
    val urlConfigProvider: UrlConfigProvider
    fun assistantConfiguration(): ConfigProvider
    val localizationParamProvider: LocalizationParamProvider
    val networkParamsProvider: NetworkParamsProvider
}
