/*
 * Bundles the providers, HTTP client and Application that the chat component needs into one
 * ChatDependencies object. Most collaborators are exposed directly as overridden properties, while
 * the HTTP client and config provider stay private and are handed out through methods. The auth
 * service is kept only as a private field.
 */
package assistant

import android.app.Application
import app.search.settings.LocalizationParamProvider
import app.search.settings.NetworkParamsProvider
import assistant2.ChatDependencies
import assistant2.UrlConfigProvider
import okhttp3.OkHttpClient
import settings.AssistantAuthService
import settings.CodeProvider
import settings.ConfigProvider

class AssistantDependencies(
    override val urlConfigProvider: UrlConfigProvider,
    private val assistantAuthService: AssistantAuthService,
    override val networkParamsProvider: NetworkParamsProvider,
    private val assistantConfigService: ConfigProvider,
    override val assistantGeoService: CodeProvider,
    override val localizationParamProvider: LocalizationParamProvider,
    private val okHttpClient: OkHttpClient,
    override val application: Application,
) : ChatDependencies {

    /**
     * Returns the same injected client on each call, so chat requests share its connection pool
     * and settings.
     */
    override fun httpContext(): OkHttpClient = okHttpClient

    override fun assistantConfiguration(): ConfigProvider = assistantConfigService
}
