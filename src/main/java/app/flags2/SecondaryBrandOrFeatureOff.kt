/*
 * Yields true when the current config turns the feature-off check off, or when the brand is
 * KUPICOM, and false otherwise.
 */
package app.flags2

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import ru.zenvinex.core.main.model.AppBrand

internal class SecondaryBrandOrFeatureOff(
    private val appConfigurationRepo: AppConfigRepo,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : () -> Boolean {

    private fun isFeatureOffCheckDisabled(): Boolean {
        return !appConfigurationRepo.getCurrentConfig().isFeatureOffCheckEnabled
    }

    override fun invoke(): Boolean {
        // The config is read first, so when the check is disabled the brand is never read.
        return isFeatureOffCheckDisabled() ||
                appEnvironmentRepository.brand == AppBrand.KUPICOM
    }
}
