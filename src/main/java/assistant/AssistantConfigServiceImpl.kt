/*
 * Adapts the app configuration repository to ConfigProvider, exposing only its rzdEnabled flag.
 */
package assistant

import app.config5.AppConfigRepo
import settings.ConfigProvider

class AssistantConfigServiceImpl(
    private val appConfigurationRepo: AppConfigRepo,
) : ConfigProvider {

    /**
     * Builds a new RzdConfig on every call from whatever currentConfig holds at that moment.
     */
    override fun getConfig(): ConfigProvider.RzdConfig {
        return ConfigProvider.RzdConfig(appConfigurationRepo.currentConfig.rzdEnabled)
    }
}
