package booster

import app.config5.AppConfigRepo

/**
 * Whether the refund offer may be shown as a booster on the second booking step (the remote
 * refund booster toggle).
 */
class IsRefundBoosterEnabledUseCase(private val appConfigRepo: AppConfigRepo) {
    operator fun invoke(): Boolean = appConfigRepo.currentConfig.required
}
