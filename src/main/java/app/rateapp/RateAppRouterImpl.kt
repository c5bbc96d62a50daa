package app.rateapp

import app.navigation.AppNavigator
import app.navigation.core.NavigationRouter
import app.resources.RateAppReviewArgs
import app.resources.RateAppRouter
import app.resources.RateAppThanksArgs
import app.settings.SettingsMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/**
 * Opens the rate-app screens through the app's navigator ("RATE_APP" with the screen's
 * destination, as MainNavigator builds them) on the main thread, when the returned Completable
 * is subscribed.
 */
class RateAppRouterImpl(private val appNavigator: AppNavigator) : RateAppRouter {

    /** After the rating went to the store, the rate-app screen is left. */
    override fun showRateApp(): Completable = route { popBackStack() }

    /** The feedback screen of the source that opened the rating. */
    override fun showRateAppFrom(from: SettingsMode): Completable =
        route { action("RATE_APP", RateAppReviewArgs(from)) }

    override fun showRateAppThanks(): Completable = route { action("RATE_APP", RateAppThanksArgs) }

    /** The app's navigator is the main container's router (MainFlowNavigator). */
    override fun router(): NavigationRouter = appNavigator as NavigationRouter

    private fun route(block: AppNavigator.() -> Unit): Completable =
        Completable.fromAction { appNavigator.block() }.subscribeOn(AndroidSchedulers.mainThread())
}
