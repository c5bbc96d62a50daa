package app.resources

import app.settings.SettingsMode
import qg.b_2

/**
 * One method per rate-app screen: plain, opened from a settings mode, and thanks.
 */
interface RateAppRouter {
    fun showRateApp(): b_2
    fun showRateAppFrom(from: SettingsMode): b_2
    fun showRateAppThanks(): b_2
}
