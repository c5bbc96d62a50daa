package app.resources

import app.navigation.core.NavigationRouter
import app.settings.SettingsMode
import io.reactivex.rxjava3.core.Completable

/**
 * One method per rate-app screen: plain, opened from a settings mode, and thanks.
 */
interface RateAppRouter {
    fun showRateApp(): Completable
    fun showRateAppFrom(from: SettingsMode): Completable
    fun showRateAppThanks(): Completable

    /** The navigator's router, which the thanks screen's close button exits through. */
    fun router(): NavigationRouter
}
