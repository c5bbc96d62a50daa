package accountfeature

import analytics.Analytics
import app.navigation.AppNavigator

/**
 * Dependencies of the account screens: the app's navigator and analytics, from the main screen's graph (MainScreenComponent).
 */
interface AccountDependencyHolder {

    fun getAnalytics(): Analytics
    fun getAppNavigator(): AppNavigator
    fun getNavigator(): AppNavigator
}
