/*
 * Lists what the main search tab reads from its parent graph: each method is a plain accessor that
 * the implementing component fills, with no logic of its own. Several types come back under more
 * than one name: AppConfigRepo through four methods, and AppEnvironmentRepository and Application
 * through two each.
 */
package home

import analytics.tracking.HomeAnalytics
import android.app.Application
import app.config5.AppConfigRepo
import app.hotel.link.DestinationResolver
import app.hotel.link.LinkFactory
import app.lifecycle.LifecycleCallback
import app.locale2.Connectivity
import app.locale2.Preferences
import app.logging.AppLogger
import app.logging.ExceptionLogger
import app.search3.SearchFormStateProvider
import connectivity.ConnectivityMonitor
import environment.AppEnvironmentRepository
import links.LinkBuilder
import mainscreen.MainScreenAnalytics
import promo.PromoStore
import search.history.SearchHistory
import search2.ZenveLin
import utm.UtmParamsManager

/**
 * Dependencies of the main (search) tab: its analytics, search form state and history, promo and theme, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getMainScreenAnalytics(): MainScreenAnalytics
    fun getSearchFormStateProvider(): SearchFormStateProvider
    fun getSearchHistory(): SearchHistory
    fun getPromoStore(): PromoStore
    fun getZenveLin(): ZenveLin
    fun getLifecycleCallback(): LifecycleCallback
    fun getSettings(): Preferences
    fun getAppLogger(): AppLogger
    /**
     * The method named router hands out the ExceptionLogger; callers get logging from it, not
     * navigation.
     */
    fun router(): ExceptionLogger
    fun getLinkBuilder(): LinkBuilder
    fun getLinkFactory(): LinkFactory
    fun getUtmParamsManager(): UtmParamsManager
    fun getDestinationResolver(): DestinationResolver
    fun getAppEnvironmentRepository(): AppEnvironmentRepository
    fun getConnectivity(): Connectivity
    fun getAppConfigRepo(): AppConfigRepo
    /**
     * getAppConfigRepo, getConfigRepo, getConfigRepository and getConfigStorage all declare
     * AppConfigRepo, so removing any one breaks the callers that use that name.
     */
    fun getConfigRepo(): AppConfigRepo
    fun getEnvironmentRepository(): AppEnvironmentRepository
    fun getConfigRepository(): AppConfigRepo
    fun getConfigStorage(): AppConfigRepo
    fun getApplication(): Application
    fun getConnectivityMonitor(): ConnectivityMonitor
    /**
     * getApplication and getAppContext both declare Application.
     */
    fun getAppContext(): Application
    fun getThemeStore(): HomeAnalytics
}
