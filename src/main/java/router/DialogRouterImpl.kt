/*
 * Implements SearchActions on top of AppNavigator. Plain navigation commands are wrapped by
 * runInRouter into Completables that do nothing until subscribed. Dialog results come from
 * actionAsync, keyed by string, and are turned into a Boolean or a pair of Booleans.
 * observeFilterFlags checks the notification permission only on API 33 and later.
 */
package router

import app.inject.SearchActions
import app.navigation.AppNavigator
import app.screen.Screen
import app.screen2.ScreenKey
import app.ui.isAtLeast33
import ru.zenvinex.itinerary.navigation.ItineraryScreenParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DialogRouterImpl(
    private val appRouter: AppNavigator
) : SearchActions {

    /**
     * Defers the block until subscription and runs it on the io scheduler; every subscription runs
     * it again.
     */
    private fun runInRouter(block: AppNavigator.() -> Unit): Completable =
        Completable.fromAction {
            appRouter.block()
        }.subscribeOn(Schedulers.io())


    /**
     * A getter, so each read builds a new Completable.
     */
    override val openSearchCommand: Completable get() {
        return runInRouter { popBackStack() }
    }

    override val closeSearchCommand: Completable get() {
        return runInRouter {
            navigateTo("DIALOG_INTERNET_REQUIRED")
        }
    }

    override fun observeSearchEnabled(): Single<Boolean> {
        return appRouter
            .actionAsync<Boolean>("PRICE_SUBSCRIPTION_UNSUBSCRIBE")
            .toSingle()
    }

    override fun requestSearch(params: ItineraryScreenParams.Search): Completable {
        return runInRouter {
            action("ITINERARY", params)
        }
    }

    private fun showTurnOnNotifications(): Single<Pair<Boolean, Boolean>> {
        return runInRouter {
            navigateTo("TURN_ON_NOTIFICATIONS")
        }.toSingle { true to false }
    }

    private fun onPermissionResult(isGranted: Boolean): Single<Pair<Boolean, Boolean>> {
        return if (isGranted) {
            Single.just(true to true)
        } else {
            showTurnOnNotifications()
        }
    }

    /**
     * Result 0 on API 33 or later checks POST_NOTIFICATIONS: granted gives (true, true), and
     * denied opens TURN_ON_NOTIFICATIONS and gives (true, false). Below API 33, result 0 goes
     * straight to that screen and gives (true, false). Any other result gives (false, false).
     */
    override fun observeFilterFlags(): Single<Pair<Boolean, Boolean>> {
        return appRouter
            .actionAsync<Int>("PRICE_SUBSCRIPTION_TURN_ON_NOTIFICATIONS_SUGGESTION")
            .flatMapSingle { result ->
                if (result == 0) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older
                    // versions skip the check.
                    if (isAtLeast33()) {
                        appRouter
                            .hasPermission("android.permission.POST_NOTIFICATIONS")
                            .flatMapSingle(::onPermissionResult).toSingle()
                    } else {
                        showTurnOnNotifications()
                    }
                } else {
                    Single.just(false to false)
                }
            }.toSingle()
    }

    /**
     * Result 0 opens the ScreenKey.OTHER source before emitting true; any other result emits false
     * without navigating.
     */
    override fun observeLoading(): Single<Boolean> {
        return appRouter
            .actionAsync<Int>("DIALOG_NEED_AUTHORIZE")
            .flatMapSingle { result ->
                if (result == 0) {
                    appRouter.openSource(ScreenKey.OTHER.key)
                }
                Single.just(result == 0)
            }.toSingle()
    }

    override fun clearResults(): Completable {
        return runInRouter { navigateTo("SEARCH_RESULTS_FILTERS") }
    }

    override fun resetFilters(): Completable {
        return runInRouter { action("SHOW_SEARCH_FORM", Screen.SERP) }
    }
}
