package app.resources

import app.settings.SettingsMode
import io.reactivex.rxjava3.core.Completable

/**
 * One method per rate-app screen: plain, opened from a settings mode, and thanks.
 */
interface RateAppRouter {
    fun showRateApp(): Completable
    fun showRateAppFrom(from: SettingsMode): Completable
    fun showRateAppThanks(): Completable
}
