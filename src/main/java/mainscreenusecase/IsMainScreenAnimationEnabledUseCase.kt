package mainscreenusecase

import app.config5.AppConfigRepo

/**
 * Whether the main screen's header may animate its labels (the remote main-screen animation
 * toggle).
 */
class IsMainScreenAnimationEnabledUseCase(private val appConfigRepo: AppConfigRepo) {
    operator fun invoke(): Boolean = appConfigRepo.currentConfig.available
}
