/*
 * Lists the getters for data-layer services: JSON handling, networking, analytics, preferences,
 * feature flags, logging, remote config, crash reporting, API adaptation, navigation, localisation
 * and image loading. AppComponent exposes them by delegating to the module it is given.
 */
package app.di10

import app.locale2.Preferences
import com.google.gson.Gson
import datasource.ApiAdapter
import datasource.ImageLoader
import datasource.NetworkClient
import datastore.AnalyticsTracker
import datastore.CrashReporter
import datastore.FeatureFlags
import datastore.Logger
import datastore.RemoteConfig
import localization.Localizer
import ui.Navigator

interface DataModule {
    fun getGson(): Gson
    fun getNetworkClient(): NetworkClient
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getPreferences(): Preferences
    fun getFeatureFlags(): FeatureFlags
    fun getLogger(): Logger
    fun getRemoteConfig(): RemoteConfig
    fun getCrashReporter(): CrashReporter
    fun getApiAdapter(): ApiAdapter
    fun getNavigator(): Navigator
    fun getLocalizer(): Localizer
    fun getImageLoader(): ImageLoader
}
