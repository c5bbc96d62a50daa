package accountfeature

import analytics.Analytics
import app.navigation.AppNavigator
import app.vallanex.AnalyticsTracker

/**
 * Dependencies of the account screens: the app's navigator and analytics, from the main screen's graph (MainScreenComponent).
 */
interface AccountDependencyHolder {

    fun getAnalytics(): Analytics
    fun getAnalyticsTracker(): AnalyticsTracker
    fun getAppNavigator(): AppNavigator
    fun getNavigator(): AppNavigator
}
