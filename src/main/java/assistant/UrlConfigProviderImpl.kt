/*
 * Supplies the chat URL config from the gptAssistant entry of the base URL configuration.
 */
package assistant

import assistant2.UrlConfigProvider
import baseurl.BaseUrlConfigProvider

class UrlConfigProviderImpl(
    private val baseUrlConfigProvider: BaseUrlConfigProvider
) : UrlConfigProvider {

    /**
     * A getter, so each read builds a new CharUrlConfig from the current base config.
     */
    override val charUrlConfig: UrlConfigProvider.CharUrlConfig get() =
        UrlConfigProvider.CharUrlConfig(baseUrlConfigProvider.baseUrlConfig.gptAssistant().url)
}
