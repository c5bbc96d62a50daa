/*
 * Supplies a connectivity monitor built from a Context and a roaming-orders refresher built from
 * the app config repository and preferences.
 */
package app.di

import android.content.Context
import app.config5.AppConfigRepo
import connectivity.ConnectivityMonitor as DefaultNetworkStateMonitor
import connectivity.ConnectivityMonitor as NetworkStateMonitor
import app.locale2.Preferences as AppPreferences
import app.roaming.RoamingOrdersRefresher
import app.roaming.RoamingOrdersRefresherImpl

object ConfigModule2 {

    /**
     * Both import aliases name the same ConnectivityMonitor class, so this simply constructs a new
     * one on each call.
     */
    @JvmStatic
    fun getConnectivityMonitor(context: Context): NetworkStateMonitor =
        DefaultNetworkStateMonitor(context)

    @JvmStatic
    fun createPreferencesRepository(
        appConfigRepo: AppConfigRepo,
        preferences: AppPreferences,
    ): RoamingOrdersRefresher = RoamingOrdersRefresherImpl(
        appConfigRepo = appConfigRepo,
        preferences = preferences,
    )

}
