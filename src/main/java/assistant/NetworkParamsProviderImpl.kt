/*
 * Exposes environment values through NetworkParamsProvider: user agent, test-build flag, device id
 * and a site URL.
 */
package assistant

import app.search.settings.NetworkParamsProvider
import environment.AppEnvironmentRepository

class NetworkParamsProviderImpl(
    private val appEnvironmentRepository: AppEnvironmentRepository,
) : NetworkParamsProvider {

    override fun getLocale(): String = appEnvironmentRepository.userAgent

    override fun isTestBuild(): Boolean = appEnvironmentRepository.isTestBuild

    override fun getBaseUrl(): String = appEnvironmentRepository.deviceId

    override fun getApiKey(): String = "https://www." + appEnvironmentRepository.environment.url
}
