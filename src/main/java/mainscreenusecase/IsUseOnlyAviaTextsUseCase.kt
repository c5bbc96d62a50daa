package mainscreenusecase

import app.config5.AppConfigRepo

/**
 * Whether the main screen's texts speak of flights only, because the search does not offer
 * trains in this configuration.
 */
class IsUseOnlyAviaTextsUseCase(private val appConfigRepo: AppConfigRepo) {
    operator fun invoke(): Boolean = !appConfigRepo.currentConfig.isTrainOrdersEnabled
}
