package app.flags2

import app.config5.AppConfigRepo
import environment.AppEnvironmentRepository
import ru.zenvinex.core.main.model.AppBrand

internal class MainBrandFlagEnabled(
    private val appConfigurationRepo: AppConfigRepo,
    private val appEnvironmentRepository: AppEnvironmentRepository
) : () -> Boolean {

    /**
     * True only for the ZENVINEX brand with isMainBrandEnabled set; other brands never read the
     * config.
     */
    override fun invoke(): Boolean {
        return appEnvironmentRepository.brand == AppBrand.ZENVINEX &&
                appConfigurationRepo.getCurrentConfig().isMainBrandEnabled
    }
}
